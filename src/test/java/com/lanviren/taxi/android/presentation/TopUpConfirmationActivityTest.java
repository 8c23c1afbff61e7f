/*
 * Runs a GoPay top-up through helpers shared with DriverCreditInfoActivityTest. Going back from
 * the fee screen refuses the top-up. Confirming again and accepting the fee leads to a dialog with
 * the wallet's page, which is opened. Settling the payment on the server then tops up the driver's
 * balance.
 */
package com.lanviren.taxi.android.presentation;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.confirmSeven;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.creditBy;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.seeItToppedUp;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUpFrom;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUps;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.waitingPayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.types.PaymentChannel;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import domain.Money;

import java.math.BigDecimal;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import payments.PaymentMethodKind;

@RunWith(RobolectricTestRunner.class)
public class TopUpConfirmationActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void anEWalletTopUpAsksForTheMerchantsFeeThenOpensTheWalletsPageAndIsDoneOnceItsPaymentIsPaid() throws Exception {
        // The merchants of the driver's account take a fee on a top-up.
        topUps().fees.put("default", new Money(new BigDecimal("0.50")));
        // The credit screen is opened for GoPay, with the card channel and "card-1".
        Activity credit = creditBy(PaymentMethodKind.BY_GOPAY, PaymentChannel.BY_CARD, "card-1");
        Activity confirmation = confirmSeven(topUpFrom(credit));
        // The next screen is the fee screen: it shows the 0.50 fee stored under "default" and a
        // top-up of 7.00 EUR.
        Activity fee = Screens.next();
        assertEquals("Confirm the fee of the top-up", ((TextView) fee.findViewById(R.id.top_up_status_title)).getText().toString());
        assertEquals("Fee: 0.50 EUR", ((TextView) fee.findViewById(R.id.top_up_status_message)).getText().toString());
        assertEquals("7.00 EUR", ((TextView) fee.findViewById(R.id.top_up_status_amount)).getText().toString());
        // Back leaves the fee unconfirmed: the top-up was not made, and the confirmation says so.
        fee.onBackPressed();
        RecyclerView rows = confirmation.findViewById(R.id.top_up_confirmation_items);
        // Screens.until waits until the list shows more than one row; the last row then reports
        // the refused top-up.
        Screens.until(() -> rows.getChildCount() > 1);
        assertTrue(((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString().startsWith("The top-up failed: java.lang.Throwable: Top up payment rejected"));

        // Confirming again brings a new fee screen, and done accepts the fee.
        confirmation.findViewById(R.id.top_up_confirmation_confirm).performClick();
        fee = Screens.next();
        fee.findViewById(R.id.top_up_status_done).performClick();

        // The top-up goes on, and waits for the e-wallet's payment, on the page that the wallet made for it.
        String payment = waitingPayment();
        // The page is the wallet's base address followed by the id of the payment the top-up waits
        // on.
        String page = "https://gopay.example/pay/" + payment;
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button opens the page with ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] opened = new Intent[1];
        // The lambda stores the intent in an array because it cannot assign a local variable; the
        // loop runs until a start is recorded.
        Screens.until(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals(page, opened[0].getDataString());

        // Once GoPay pays it, the driver's balance is topped up.
        topUps().settle(payment);
        seeItToppedUp(credit);
    }
}
