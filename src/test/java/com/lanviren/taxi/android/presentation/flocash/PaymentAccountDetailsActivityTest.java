/*
 * Robolectric tests of the account-details step that some top-up methods pass through before
 * reaching the top-up screen. Both tests run against the dispatch server that Start.SERVER serves
 * once for the whole class. Each test gets a credit screen for a method, channel and account from
 * the DriverCreditInfoActivityTest helpers. It moves from screen to screen with Screens.next,
 * which builds whatever activity the last action started, and reads the views to check what each
 * screen shows. The first test also uses topUps() to reject and then settle a payment, so the flow
 * covers a failure, a retry and a finished top-up.
 */
package com.lanviren.taxi.android.presentation.flocash;

import static com.lanviren.taxi.driver.Screens.next;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.confirmSeven;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.creditBy;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.seeItDone;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUpFrom;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUps;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.waitingPayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.types.PaymentChannel;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payments.PaymentMethodKind;

@RunWith(RobolectricTestRunner.class)
public class PaymentAccountDetailsActivityTest {
    /**
     * As a class rule the server is served before the first test and closed after the last, so
     * both tests share its state.
     */
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void anMtnTopUpAsksForTheAccountsHolderShowsTheAccountItIsPaidIntoAndWaitsForTheDriversApproval() throws Exception {
        // The top-up server pays the account's top-ups into an MTN number.
        topUps().operators.put("mtn-1", "MTN Ghana");
        // Both an operator and an account are put for mtn-1, and the top-up screen later shows the
        // operator name and then the account after "Paid into".
        topUps().accounts.put("mtn-1", "024 000 0001");
        Activity credit = creditBy(PaymentMethodKind.BY_MTN, PaymentChannel.BY_MTN, "mtn-1");
        Activity account = topUpFrom(credit);
        // The provider field shows the method's enum name. In the second test, with method
        // BY_MPESA and channel BY_MTN, it shows BY_MPESA.
        assertEquals("BY_MTN", ((TextView) account.findViewById(R.id.payment_account_provider)).getText().toString());
        assertEquals("mtn-1", ((TextView) account.findViewById(R.id.payment_account_account)).getText().toString());

        ((TextView) account.findViewById(R.id.payment_account_first_name)).setText("Kofi");
        ((TextView) account.findViewById(R.id.payment_account_last_name)).setText("Mensah");
        // Saved only with the phone too.
        assertFalse(account.findViewById(R.id.payment_account_submit).isEnabled());
        ((TextView) account.findViewById(R.id.payment_account_phone)).setText("024 123 4567");
        // With both names and the phone filled, submit is enabled; the click finishes this screen
        // and starts the top-up screen that next() builds.
        account.findViewById(R.id.payment_account_submit).performClick();
        Activity topUp = next();
        assertTrue(account.isFinishing());
        assertEquals("Paid into MTN Ghana 024 000 0001", ((TextView) topUp.findViewById(R.id.top_up_account)).getText().toString());

        // The confirmation screen is kept because the failed top-up later adds a row to its list.
        Activity confirmation = confirmSeven(topUp);
        // The top-up waits for the MTN payment that the driver approves on the phone.
        Activity approval = next();
        // waitingPayment gives the id of the pending payment, which the approval screen shows in
        // its details and which reject and settle take.
        String payment = waitingPayment();
        assertEquals("BY_MTN", ((TextView) approval.findViewById(R.id.payment_status_title)).getText().toString());
        assertEquals("Approve the payment on your phone", ((TextView) approval.findViewById(R.id.payment_status_message)).getText().toString());
        assertEquals(payment, ((TextView) approval.findViewById(R.id.payment_status_details)).getText().toString());

        // MTN rejects it: the top-up failed, and the confirmation says so.
        topUps().reject(payment);
        // Rejecting the payment makes the app start the failed-status screen and finish the
        // approval screen.
        Activity failed = next();
        assertTrue(approval.isFinishing());
        assertEquals("The top-up failed", ((TextView) failed.findViewById(R.id.top_up_status_title)).getText().toString());
        // The failed screen still carries the confirmed amount, 7.00 EUR.
        assertEquals("7.00 EUR", ((TextView) failed.findViewById(R.id.top_up_status_amount)).getText().toString());
        failed.findViewById(R.id.top_up_status_done).performClick();
        RecyclerView rows = confirmation.findViewById(R.id.top_up_confirmation_items);
        // Screens.until returns without failing after about 10 s even if the condition never
        // holds, so the assertion below is what fails when no new row arrives; the last row is the
        // newest.
        Screens.until(() -> rows.getChildCount() > 1);
        assertTrue(((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString().startsWith("The top-up failed: "));

        // Confirmed again, and approved this time.
        confirmation.findViewById(R.id.top_up_confirmation_confirm).performClick();
        // This builds the new approval screen, which is not read, because the payment id comes
        // from waitingPayment.
        next();
        // A retry opens a new payment, so its id is read again rather than reusing the rejected
        // one.
        payment = waitingPayment();
        topUps().settle(payment);
        seeItDone(credit, topUp);
    }

    @Test
    public void anMpesaTopUpWhoseAccountTheServerDoesNotHoldAsksForItOverTheTopUpScreen() throws Exception {
        // Only mtn-1 gets an account at the top-up server, so for mpesa-1 the top-up screen shows
        // an empty account line and opens the account-details screen over itself.
        Activity topUp = topUpFrom(creditBy(PaymentMethodKind.BY_MPESA, PaymentChannel.BY_MTN, "mpesa-1"));
        assertEquals("", ((TextView) topUp.findViewById(R.id.top_up_account)).getText().toString());
        Activity account = next();
        // The provider follows the method, BY_MPESA, even though the channel is BY_MTN.
        assertEquals("BY_MPESA", ((TextView) account.findViewById(R.id.payment_account_provider)).getText().toString());
    }
}
