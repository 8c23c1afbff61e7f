/*
 * Checks that a card added from the credit screen's payment methods tab shows as saved and that
 * the top-up screen then pays with it. The server holds two sets of payment options for the
 * driver, and the screens show only the first set's cards. PaymentPresenterTest's helpers open the
 * tab and lay out the lists.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.payment.PaymentOptions;
import app.payment.types.PaymentChannel;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Address;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payments.PaymentMethodKind;

@RunWith(RobolectricTestRunner.class)
public class SideMenuViewTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void aCardAddedOnTheCardsScreenIsTheOneThatTheNextTopUpPaysWith() throws Exception {
        PaymentOptions options = new PaymentOptions("default");
        options.methods = List.of(PaymentMethodKind.BY_CARD);
        // Two card accounts sit under the default key, in a mutable list.
        options.channels = Map.of(PaymentChannel.BY_CARD, Map.of("default", new ArrayList<>(List.of(Address.of("card-1"), Address.of("card-2")))));
        // The server's second option: the screens show its first.
        PaymentOptions fleet = new PaymentOptions("fleet");
        fleet.methods = options.methods;
        // The second option set's single account does not appear, which the count of two rows
        // shows.
        fleet.channels = Map.of(PaymentChannel.BY_CARD, Map.of("default", new ArrayList<>(List.of(Address.of("card-3")))));
        Start.server.paymentOptions.put(Start.DRIVER, List.of(options, fleet));
        Activity credit = DriverCreditInfoActivityTest.openCredit();
        Activity cards = PaymentPresenterTest.tab(credit, "Payment methods");
        ViewGroup accounts = PaymentPresenterTest.laidOut(cards.findViewById(R.id.credit_cards_list));
        // Before a card is added, the first account's row says it has no card.
        assertEquals("card-1: no card yet", ((TextView) accounts.getChildAt(0)).getText().toString());
        assertEquals(2, accounts.getChildCount());

        Activity add = Screens.tap(cards.findViewById(R.id.credit_cards_add));
        ((ViewGroup) add.findViewById(R.id.add_credit_card_accounts)).getChildAt(0).performClick();
        // The list is laid out again before reading, so the updated row is the one checked.
        assertEquals("card-1: card saved", ((TextView) PaymentPresenterTest.laidOut(accounts).getChildAt(0)).getText().toString());
        // The payment knows the card: its top-up opens paying with it.
        Activity topUp = Screens.tap(credit.findViewById(R.id.credit_info_top_up));
        assertTrue(topUp instanceof TopUpActivity);
        // The top-up header joins the payment channel and the account it pays with.
        assertEquals("BY_CARD card-1", ((TextView) topUp.findViewById(R.id.top_up_header)).getText().toString());
    }
}
