/*
 * Robolectric tests of top-ups that the driver pays on a web page loaded into the app's WebView.
 * One is a card payment at the pay gate behind 3-D Secure; the other is a BY_ZAIN_CASH payment
 * whose wallet page is loaded the same way. Each reaches the top-up screen through the
 * DriverCreditInfoActivityTest helpers and checks the URL the WebView last loaded. It then leaves
 * the page with back and waits until the server has seen the redirect and the page is finishing.
 * Finally it reports the payment's end to the server that holds the payment and waits for the
 * top-up screen to finish.
 */
package com.lanviren.taxi.android.presentation.topup;

import static com.lanviren.taxi.driver.Screens.next;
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.types.PaymentChannel;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import gateway.GatewayApi;

import model.Address;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payments.PaymentMethodKind;


@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void aCardTopUpFromTheCreditScreenIsPaidAtThePayGateOnTheCardsThreeDSecurePage() throws Exception {
        GatewayApi gate = Start.server.gate;
        // The driver's account pays by card, from the card account card-1, whose issuer asks for 3-D Secure.
        gate.secured.add("card-1");
        Activity credit = creditBy(PaymentMethodKind.BY_CARD, PaymentChannel.BY_CARD, "card-1");
        Activity card = topUpFrom(credit);
        ((ViewGroup) card.findViewById(R.id.add_credit_card_accounts)).getChildAt(0).performClick();
        Activity topUp = next();
        assertEquals("BY_CARD card-1", ((TextView) topUp.findViewById(R.id.top_up_header)).getText().toString());
        assertEquals("Balance: 12.50 EUR", ((TextView) topUp.findViewById(R.id.top_up_hint)).getText().toString());

        // A top-up of nothing: the pay gate refuses it, and the confirmation says so.
        ((TextView) topUp.findViewById(R.id.top_up_amount)).setText("0");
        topUp.findViewById(R.id.top_up_continue).performClick();
        Activity nothing = next();
        nothing.findViewById(R.id.top_up_confirmation_confirm).performClick();
        RecyclerView rows = nothing.findViewById(R.id.top_up_confirmation_items);
        // Screens.until gives up without failing after about 10 s, so the assertion is what fails
        // when no failure row is added.
        Screens.until(() -> rows.getChildCount() > 1);
        assertTrue(((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString().startsWith("The top-up failed"));
        // Back leaves the refused confirmation and returns to the same top-up screen for a second
        // amount.
        nothing.onBackPressed();

        ((TextView) topUp.findViewById(R.id.top_up_amount)).setText("700");
        topUp.findViewById(R.id.top_up_continue).performClick();
        Activity confirm = next();
        assertEquals("7.00 EUR", ((TextView) confirm.findViewById(R.id.top_up_confirmation_amount)).getText().toString());
        confirm.findViewById(R.id.top_up_confirmation_confirm).performClick();
        Activity secure = next();
        // Index 1 is the second request the gate received; the refused zero top-up made the first.
        Address payment = gate.requests.get(1).address;
        assertEquals(new java.math.BigDecimal("7.00"), gate.requests.get(1).details.amount);
        // The WebView is pointed at the gate's 3-D Secure page for this payment's id.
        assertEquals("https://3ds.example/pay/" + payment.id, shadowOf((WebView) secure.findViewById(R.id.web_browser_page)).getLastLoadedUrl());

        // The driver leaves the page once done there; the server tells the app how the payment ended.
        secure.onBackPressed();
        // Both the redirect reaching the server and the page finishing must hold before the
        // payment's end is reported.
        Screens.until(() -> Start.server.redirects.contains(payment) && secure.isFinishing());
        Start.server.paymentEnded(payment, "SUCCEEDED");
        Screens.until(topUp::isFinishing);
        // This is checked again after until, because until returns without failing when its time
        // runs out.
        assertTrue(topUp.isFinishing());
        seeItToppedUp(credit);
    }

    @Test
    public void aZainCashTopUpWaitsOnTheWalletsPageAndEndsOnceTheTopUpServerIsPaid() throws Exception {
        Activity credit = creditBy(PaymentMethodKind.BY_ZAIN_CASH, PaymentChannel.BY_CARD, "card-1");
        Activity topUp = topUpFrom(credit);
        confirmSeven(topUp);
        Activity page = next();
        // Here the payment is a plain id from the top-up server, so the redirect check below wraps
        // it with Address.of.
        String payment = waitingPayment();
        assertEquals("https://zain-cash.example/pay/" + payment, shadowOf((WebView) page.findViewById(R.id.web_browser_page)).getLastLoadedUrl());

        // The driver leaves the page once done there; Zain Cash pays the payment at the top-up server.
        page.onBackPressed();
        Screens.until(() -> Start.server.redirects.contains(Address.of(payment)) && page.isFinishing());
        // This payment ends at the top-up server, unlike the card payment, whose end the dispatch
        // server reports through paymentEnded.
        topUps().settle(payment);
        Screens.until(topUp::isFinishing);
        assertTrue(topUp.isFinishing());
        seeItToppedUp(credit);
    }
}
