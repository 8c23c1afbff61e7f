/*
 * Drives the driver's credit screen under Robolectric against the shared test server, putting a
 * profile, and sometimes a payout link, into the server's maps before each screen opens. The
 * static helpers lay the tab list out at a fixed size, read its labels in order and tap a tab by
 * its label; SideMenuViewTest reuses tab and laidOut. The tests check that the payout tab loses
 * its marker once the server publishes the account. They also check that the payouts tab either
 * opens the server's link in the in-app browser or, for an onboarded profile, hides continue and
 * shows a notice about the manager.
 */
package app.presenter;

import com.lanviren.taxi.driver.Screens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest;

import java.util.ArrayList;
import java.util.List;

import model.Currency;
import model.DriverProfile;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import payout.PayoutKind;

import protocol.Location2;

@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    /**
     * A class rule, so one server fixture serves every test here; each test therefore puts its own
     * profile for the driver into the server before it opens the credit screen.
     */
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** The list's rows, laid out as they show. */
    static ViewGroup laidOut(ViewGroup list) {
        // Measures and lays the list out at exactly 480 by 1600 pixels, so its children have gone
        // through a layout pass before they are read or tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Collects the text of each child of the tab list in child order; every child is cast to
     * TextView, so a child of another type would throw ClassCastException.
     */
    static List<String> tabs(Activity credit) {
        ViewGroup rows = laidOut(credit.findViewById(R.id.credit_info_history));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    /** The credit screen of a driver whose profile, in euros, lists a payout account, acc-1. */
    static Activity creditWithPayout() throws Exception {
        Location2 account = new Location2();
        account.key = "acc-1";
        account.kind = PayoutKind.PAYOUT;
        account.details = "IBAN";
        DriverProfile profile = new DriverProfile();
        profile.currency = new Currency("EUR");
        profile.accounts = new ArrayList<>(List.of(account));
        Start.server.profiles.put(Start.DRIVER, profile);
        return DriverCreditInfoActivityTest.openCredit();
    }

    /** The screen that the credit screen's tab of the label opens. */
    static Activity tab(Activity credit, String label) throws Exception {
        // Finds the tab's child by the index of its label in tabs; for a label that is not shown,
        // indexOf gives -1 and getChildAt returns null, which is then handed to Screens.tap.
        return Screens.tap(((ViewGroup) credit.findViewById(R.id.credit_info_history)).getChildAt(tabs(credit).indexOf(label)));
    }

    @Test
    public void thePayoutTabIsMarkedUntilTheServerHasSentItsAccount() throws Exception {
        Activity credit = creditWithPayout();
        // Before the server has published the account, the middle tab carries the bullet marker.
        assertEquals(List.of("Payment methods", "Payout •", "Transaction history"), tabs(credit));

        // Publishes the account instance held in the stored profile, then polls until the second
        // label has lost the marker.
        Location2 account = (Location2) Start.server.profiles.get(Start.DRIVER).accounts.get(0);
        Start.server.publish(account);
        // The poll waits for the update instead of asserting at once, since publishing does not
        // change the label synchronously.
        Screens.until(() -> tabs(credit).get(1).equals("Payout"));
        assertEquals("Payout", tabs(credit).get(1));
    }

    @Test
    public void theStripePayoutsContinueOpensTheLinkThatTheServerHoldsForTheDriver() throws Exception {
        DriverProfile profile = new DriverProfile();
        profile.currency = new Currency("EUR");
        profile.stripePayoutEnabled = true;
        Start.server.profiles.put(Start.DRIVER, profile);
        Start.server.payoutLinks.put(Start.DRIVER, "https://connect.example.com/driver-1");
        // Only the payouts flag is set, so the screen opens in its not-yet-onboarded state with
        // continue available.
        Activity stripe = tab(DriverCreditInfoActivityTest.openCredit(), "Stripe payouts");

        Activity browser = Screens.tap(stripe.findViewById(R.id.stripe_info_continue));
        // Continue opens the browser screen, and its WebView's last loaded URL must equal the link
        // stored for this driver.
        assertEquals("https://connect.example.com/driver-1", shadowOf((WebView) browser.findViewById(R.id.web_browser_page)).getLastLoadedUrl());
    }

    @Test
    public void theStripePayoutsHideContinueOnceTheProfileSaysOnboardedAndOfferTheManager() throws Exception {
        DriverProfile profile = new DriverProfile();
        profile.currency = new Currency("EUR");
        profile.stripePayoutEnabled = true;
        profile.onboarded = true;
        Start.server.profiles.put(Start.DRIVER, profile);
        Activity stripe = tab(DriverCreditInfoActivityTest.openCredit(), "Stripe payouts");
        // With onboarded set, continue is GONE rather than just disabled.
        assertEquals(View.GONE, stripe.findViewById(R.id.stripe_info_continue).getVisibility());
        // The screen's title and message, and the manager who can set the payouts up.
        assertEquals(stripe.getString(R.string.stripe_connect_title), ((TextView) stripe.findViewById(R.id.stripe_connect_title)).getText().toString());
        assertEquals(stripe.getString(R.string.stripe_connect_message), ((TextView) stripe.findViewById(R.id.stripe_connect_message)).getText().toString());
        stripe.findViewById(R.id.stripe_connect_action).performClick();
        // The click's dialog is awaited by polling, because it is not necessarily shown by the
        // time performClick returns.
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(stripe.getString(R.string.stripe_contact_manager_notice), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
