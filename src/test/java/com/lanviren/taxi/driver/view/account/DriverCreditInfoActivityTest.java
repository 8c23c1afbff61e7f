package com.lanviren.taxi.driver.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.payment.PaymentOptions;
import app.payment.types.PaymentChannel;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import entity.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Address;
import model.Currency;
import model.Transaction;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import payments.PaymentMethodKind;

import repository.TopUpApi;

@RunWith(RobolectricTestRunner.class)
public class DriverCreditInfoActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /**
     * The credit screen as the driver opens it from the main screen's side menu (its item shows
     * while the driver's profile gives a currency: the start's is in euros), the server holding a
     * transaction of the driver's wallet.
     */
    public static Activity openCredit() throws Exception {
        Transaction transaction = new Transaction();
        transaction.amount = 1250L;
        transaction.balance = 1250L;
        transaction.currency = new Currency("EUR");
        transaction.generation = 3L;
        Start.server.transactions.put(3L, new ArrayList<>(List.of(transaction)));
        return Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Credit");
    }

    /**
     * The credit screen, the driver's account (its options' id and key "default") paying by the
     * method, to the channel's account.
     */
    public static Activity creditBy(PaymentMethodKind method, PaymentChannel channel, String account) throws Exception {
        PaymentOptions options = new PaymentOptions("default");
        options.methods = new ArrayList<>(List.of(method));
        options.channels = new HashMap<>(Map.of(channel, new HashMap<>(Map.of("default", new ArrayList<>(List.of(Address.of(account)))))));
        Start.server.paymentOptions.put(Start.DRIVER, List.of(options));
        return openCredit();
    }

    /** The screen that the credit screen's top-up opens first. */
    public static Activity topUpFrom(Activity credit) throws Exception {
        return Screens.tap(credit.findViewById(R.id.credit_info_top_up));
    }

    /** The credit screen shows the driver's balance as the server holds it once topped up by 7.00 (10 s at most). */
    public static void seeItToppedUp(Activity credit) throws Exception {
        TextView balance = credit.findViewById(R.id.credit_info_balance);
        Screens.until(() -> "19.50 EUR".contentEquals(balance.getText()));
        assertEquals("19.50 EUR", balance.getText().toString());
    }

    /** The driver tops up 7.00 on the top-up screen and confirms it: the confirmation screen. */
    public static Activity confirmSeven(Activity topUp) throws Exception {
        ((TextView) topUp.findViewById(R.id.top_up_amount)).setText("700");
        topUp.findViewById(R.id.top_up_continue).performClick();
        Activity confirmation = Screens.next();
        confirmation.findViewById(R.id.top_up_confirmation_confirm).performClick();
        return confirmation;
    }

    /** The top-up server, and the payment that the top-up waits for there. */
    public static TopUpApi topUps() {
        return Start.server.topUps;
    }

    public static String waitingPayment() throws Exception {
        Screens.until(() -> !topUps().waiting.isEmpty());
        return topUps().waiting.keySet().iterator().next();
    }

    /**
     * Once the payment that the top-up waits for is paid, the status screen shows the top-up done
     * with its amount, Done ends the top-up, and the driver's balance is topped up by it.
     */
    public static void seeItDone(Activity credit, Activity topUp) throws Exception {
        Activity status = Screens.next();
        assertEquals("The top-up is done", ((TextView) status.findViewById(R.id.top_up_status_title)).getText().toString());
        assertEquals("7.00 EUR", ((TextView) status.findViewById(R.id.top_up_status_amount)).getText().toString());
        status.findViewById(R.id.top_up_status_done).performClick();
        Screens.until(topUp::isFinishing);
        assertTrue(topUp.isFinishing());
        seeItToppedUp(credit);
    }

    @Test
    public void aTransferTypedFromTheCreditScreenReachesTheServer() throws Exception {
        Start.server.cards.put(Start.DRIVER, "card-7");
        Start.server.recipients.add(new Contact("driver-2", "Bob", "+1 555 0100"));
        Activity credit = openCredit();
        assertEquals("12.50 EUR", ((TextView) credit.findViewById(R.id.credit_info_balance)).getText().toString());

        credit.findViewById(R.id.credit_info_transfer).performClick();
        Activity search = Screens.next();
        ((TextView) search.findViewById(R.id.phone_search_input)).setText("555");
        Screens.until(() -> ((ViewGroup) search.findViewById(R.id.recipient_region_list)).getChildCount() > 0);
        ((ViewGroup) search.findViewById(R.id.recipient_region_list)).getChildAt(0).performClick();
        Activity amount = Screens.next();
        // No amount typed: the transfer can't be sent.
        assertFalse(amount.findViewById(R.id.send_money_send).isEnabled());
        ((TextView) amount.findViewById(R.id.enter_amount_field)).setText("500");
        amount.findViewById(R.id.send_money_send).performClick();
        // The screen stops and starts again while the transfer runs: it can't be sent twice.
        Screens.built.get(amount).pause().stop().restart().start().resume();
        assertFalse(amount.findViewById(R.id.send_money_send).isEnabled());
        Screens.until(() -> !Start.server.transfers.isEmpty() && ((TextView) amount.findViewById(R.id.enter_amount_title)).getText().toString().startsWith("Sent"));

        assertEquals("driver-2", Start.server.transfers.get(0).recipientId);
        assertEquals(500L, (long) Start.server.transfers.get(0).amount.amount);
        assertEquals("Sent 5.00 EUR to Bob", ((TextView) amount.findViewById(R.id.enter_amount_title)).getText().toString());
        amount.findViewById(R.id.enter_amount_confirm).performClick();
        Screens.until(search::isFinishing);
        assertTrue(search.isFinishing());
        // The message names the signed-in driver and the driver's card, as the server holds them.
        assertEquals("Transfer from driver driver-1, card card-7, to Bob (+1 555 0100)", Start.server.transfers.get(0).message);
    }

    @Test
    public void theRecipientSearchStartedAgainSearchesByPhoneAnewAndDropsTheDriversFoundByVehicle() throws Exception {
        Start.server.recipients.add(new Contact("driver-2", "Bob", "+1 555 0100"));
        Activity credit = openCredit();
        credit.findViewById(R.id.credit_info_transfer).performClick();
        Activity search = Screens.next();
        search.findViewById(R.id.recipient_results_button).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((TextView) search.findViewById(R.id.phone_search_input)).setText("555");
        ViewGroup found = search.findViewById(R.id.recipient_region_list);
        Screens.until(() -> found.getChildCount() > 0);
        Screens.built.get(search).pause().stop().restart().start().resume();
        Screens.until(() -> found.getChildCount() == 0);
        assertEquals(0, found.getChildCount());
        assertEquals("Phone number", ((TextView) search.findViewById(R.id.recipient_search_text)).getText().toString());
    }
}
