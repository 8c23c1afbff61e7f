/*
 * Tests the scheduled-offer flow. From the main screen's main_image the driver opens the scheduled
 * jobs, the offers on Start.server are listed under the second tab, and a row opens
 * DriverPreorderOfferActivity. The helpers build a scheduled offer with a fixed dropoff name, wait
 * for the offers tab to show the expected count before laying out the list, and wait for the
 * latest alert dialog so its message can be read. One test accepts an offer through the time
 * picker. The other has the action fail for an offer the server no longer holds, and has the
 * screen close when another driver takes an offer.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import entity.Offer;

import model.Address;
import model.TripLocation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import routing.GeocodeResult;

import session.OfferDisposal;

@RunWith(RobolectricTestRunner.class)
public class DriverPreorderOfferActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /**
     * Builds a scheduled offer keyed by id, with its dropoff place named Station Square, the text
     * the offer screen shows.
     */
    private static Offer offer(String id) {
        Offer offer = new Offer();
        offer.address = new Address(id);
        offer.scheduled = true;
        GeocodeResult place = new GeocodeResult();
        place.placeName = "Station Square";
        offer.dropoff = new TripLocation(null, place);
        offer.model = new protocol.RemoveRequest();
        return offer;
    }

    /** The scheduled jobs' offers, once the server's offers are listed (as many as the tab says). */
    private static RecyclerView offers(DriverScheduledJobsActivity jobs, int count) throws Exception {
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        // The tab text must match exactly, for example "Offers (2)" for a count of 2, and
        // contentEquals compares the tab's CharSequence by content.
        Screens.until(() -> tabs.getTabCount() == 2 && ("Offers (" + count + ")").contentEquals(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        // RecyclerView creates its row views during layout, so the list is laid out at 480 by 1600
        // before getChildAt reads rows.
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String notice() throws Exception {
        // Only the latest alert dialog is read, which is why a caller clears earlier dialogs with
        // ShadowAlertDialog.reset when one from the launch could still be showing.
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void anOfferWithoutAnEtaAsksForItIsAcceptedThereAndItsRowShowsIt() throws Exception {
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
        Offer offer = offer("offer-2");
        Start.server.offer(offer, "offer-2");
        RecyclerView list = offers(jobs, 1);

        DriverPreorderOfferActivity screen = (DriverPreorderOfferActivity) Screens.tap(list.getChildAt(0));
        assertEquals("Station Square", ((TextView) screen.findViewById(R.id.preorder_offer_text)).getText().toString());
        DriverTimeInputActivity picker = (DriverTimeInputActivity) Screens.tap(screen.findViewById(R.id.offer_action_button));
        // The minutes picker opens with the soft keyboard always shown.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, picker.getWindow().getAttributes().softInputMode);
        // Four digits are more minutes than the picker takes: the field keeps none of them.
        EditText minutes = picker.findViewById(R.id.time_picker_input);
        minutes.setText("1000");
        assertEquals("", minutes.getText().toString());
        // Empty minutes leave the set button disabled.
        assertTrue(!picker.findViewById(R.id.time_picker_set).isEnabled());
        minutes.setText("15");
        picker.findViewById(R.id.time_picker_set).performClick();
        Screens.until(() -> Start.server.orders.containsKey(offer.address) && screen.isFinishing());
        assertEquals("offer-2", Start.server.orders.get(offer.address));
        // 15 minutes is 900,000 ms, so the accepted arrival time must lie within 10,000 ms (10
        // seconds) of now plus that.
        assertEquals(System.currentTimeMillis() + 900000L, Start.server.accepted.get(offer.address).arriveTime, 10000.0);
        assertTrue(picker.isFinishing());
        assertTrue(screen.isFinishing());
        // The row shows the offer accepted, with no accept or reject.
        list.layout(0, 0, 480, 1600);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.scheduled_job_accepted).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.scheduled_job_accept).getVisibility());
    }

    @Test
    public void anOfferGoneFromTheServerIsNotAcceptedAndOneTakenByAnotherDriverIsTold() throws Exception {
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
        // The main page's location policy question is not this test's.
        ShadowAlertDialog.reset();
        Offer gone = offer("offer-3");
        // This offer already has an arrival time, 600,000 ms (10 minutes) ahead, and the action
        // click below leads straight to a notice with no time picker in between.
        gone.arriveTime = System.currentTimeMillis() + 600000L;
        Start.server.offer(gone, "offer-3");
        Offer taken = offer("offer-4");
        Start.server.offer(taken, "offer-4");
        RecyclerView list = offers(jobs, 2);

        // The driver closes an offer's screen just opened, and opens it again.
        DriverPreorderOfferActivity screen = (DriverPreorderOfferActivity) Screens.tap(list.getChildAt(0));
        screen.findViewById(R.id.offer_exit).performClick();
        assertTrue(screen.isFinishing());
        screen = (DriverPreorderOfferActivity) Screens.tap(list.getChildAt(0));
        // The offer is removed from the server only after its screen is open, so the screen still
        // offers the action.
        Start.server.offers.remove(gone.address);
        screen.findViewById(R.id.offer_action_button).performClick();
        assertEquals("The order status could not be updated. Try again.", notice());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The driver closes the offer's screen.
        screen.findViewById(R.id.offer_exit).performClick();
        assertTrue(screen.isFinishing());

        // The gone offer has left the list, leaving one offer, the taken one.
        list = offers(jobs, 1);
        screen = (DriverPreorderOfferActivity) Screens.tap(list.getChildAt(0));
        Start.server.dispose(taken.address, OfferDisposal.TAKEN_BY_ANOTHER);
        assertEquals("The offer was taken by another driver.", notice());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After OK and idling, the offer screen must be finishing, and waiting for "Offers (0)"
        // shows the list has emptied.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        offers(jobs, 0);
    }
}
