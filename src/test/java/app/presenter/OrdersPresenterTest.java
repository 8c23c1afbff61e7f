/*
 * Drives the scheduled jobs screen against Start's shared test server. The first test covers
 * saving the offline preorder setting, refusing an accept when the wallet lacks an offer's
 * deposit, turning a confirmed preorder into a calendar insert, and opening the history; the
 * second shows that the driver's assigned order is listed while a finished job is not. order and
 * preorder build the server records, and shown waits for dialogs because they appear
 * asynchronously.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;

import domain.ProfileKey;

import entity.Offer;

import model.Address;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import session.SessionEvent;
import session.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class OrdersPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /**
     * Builds an event with the given status whose info address is the id and whose place is what
     * the list shows as the pickup.
     */
    private static SessionEvent order(ProfileKey status, String id, String place) {
        SessionEvent order = new SessionEvent(status, null);
        order.info = new SessionInfo();
        order.info.address = new Address(id);
        order.place = place;
        return order;
    }

    /**
     * Builds a scheduled offer that arrives ten minutes (600 000 ms) after now.
     */
    private static Offer preorder(String id) {
        Offer offer = new Offer();
        offer.address = new Address(id);
        offer.scheduled = true;
        offer.arriveTime = System.currentTimeMillis() + 600000L;
        offer.model = new protocol.RemoveRequest();
        return offer;
    }

    /**
     * Waits until the latest alert dialog exists and is showing, then returns it; the
     * ShadowAlertDialog.reset calls before it clear older dialogs, so it finds the new one.
     */
    private static AlertDialog shown() throws Exception {
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void preordersWhileOfflineAreSavedAnAcceptWithoutCreditIsRefusedANewPreorderGoesToTheCalendarAndTheHistoryOpens() throws Exception {
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
        // The main page's location policy question is not this test's.
        ShadowAlertDialog.reset();
        // The toggle reaches the server asynchronously, so the test waits for the server's
        // preferences before asserting.
        CompoundButton offline = jobs.findViewById(R.id.scheduled_jobs_preorders_offline);
        offline.performClick();
        Screens.until(() -> Start.server.preferences != null && Start.server.preferences.preordersWhenOffline);
        assertTrue(Start.server.preferences.preordersWhenOffline);
        assertTrue(offline.isChecked());

        // The first needs 20.00 EUR in the wallet, which holds nothing.
        Offer costly = preorder("offer-5");
        Start.server.deposits.put(costly.address, 2000L);
        Start.server.offer(costly, "offer-5");
        SessionEvent planned = order(ProfileKey.ASSIGNED, "offer-6", "Harbour Road 4");
        planned.time = 1893456000000L;
        // offer-6 is tied to an ASSIGNED order at a fixed time, which becomes the calendar event's
        // begin time.
        Start.server.offer(preorder("offer-6"), planned);
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        Screens.until(() -> tabs.getTabCount() == 2 && "Offers (2)".contentEquals(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        // The RecyclerView has no size under the test, so it is laid out by hand to bind its rows
        // before they are read.
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).findViewById(R.id.scheduled_job_accept).performClick();
        assertEquals("Add credit to your wallet to take this order.", shadowOf(shown()).getMessage().toString());
        assertTrue(Start.server.offers.containsKey(costly.address));
        ShadowAlertDialog.reset();

        // Still offered, it stays on the tab, where the driver takes the other.
        list.layout(0, 0, 480, 1600);
        list.getChildAt(1).findViewById(R.id.scheduled_job_accept).performClick();
        // Accepting asks for confirmation; after the positive button and an idle main looper, the
        // next started activity is a calendar insert.
        shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent calendar = shadowOf(jobs.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(1893456000000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0L));
        // Takes offer-6's trip off the shared server so that other tests don't count it; the tab
        // still counts both offers.
        Start.server.trips.remove(planned.info.address);
        assertEquals("Offers (2)", tabs.getTabAt(1).getText().toString());

        assertEquals(DriverRecentJobsActivity.class, Screens.tap(jobs.findViewById(R.id.scheduled_jobs_history)).getClass());
    }

    @Test
    public void theDriversAssignedPreorderIsListedWithNoOfferAndThePastJobsAreNot() throws Exception {
        // A FINISHED_PAID job and an ASSIGNED trip are seeded; only the trip appears, as one order
        // with no offers.
        Start.server.jobs.add(order(ProfileKey.FINISHED_PAID, "job-1", "Old Street 1"));
        SessionEvent assigned = order(ProfileKey.ASSIGNED, "order-1", "Harbour Road 4");
        Start.server.trips.put(assigned.info.address, assigned);
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        Screens.until(() -> tabs.getTabCount() == 2);
        assertEquals("Orders (1)", tabs.getTabAt(0).getText().toString());
        assertEquals("Offers (0)", tabs.getTabAt(1).getText().toString());
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        // Laid out by hand so that the list binds its single row.
        list.layout(0, 0, 480, 1600);
        assertEquals(1, list.getChildCount());
        assertEquals("Harbour Road 4", ((TextView) list.getChildAt(0).findViewById(R.id.scheduled_job_pickup)).getText().toString());
    }
}
