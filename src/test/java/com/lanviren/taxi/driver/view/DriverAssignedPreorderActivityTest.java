/*
 * Robolectric tests of the assigned-preorder page: cancelling the preorder through a chain of
 * dialogs, and seeing a cancellation made by the dispatcher. Each test puts a trip from
 * TripPagesTest.trip on the server and moves it to ASSIGNED. It then launches the app, opens the
 * scheduled jobs from the main screen and opens the preorder's page from there. The dialog helpers
 * call ShadowAlertDialog.reset before each step, so shown() waits for the next dialog rather than
 * returning the previous one. Each test removes its trip at the end, because the server stays up
 * for the whole class.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import domain.ProfileKey;

import model.WalletBalance;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import session.SessionEvent;

@RunWith(RobolectricTestRunner.class)
public class DriverAssignedPreorderActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** The scheduled jobs, which list the driver's preorder on the server, assigned. */
    private static Activity jobs(SessionEvent order) throws Exception {
        // The trip is put and assigned before launch, so the jobs list loads it when it opens.
        Start.server.trips.put(order.info.address, order);
        Start.server.move(order.info.address, ProfileKey.ASSIGNED);
        return Screens.tap(Start.launch().findViewById(R.id.main_image));
    }

    /** The page of the preorder, opened from the scheduled jobs. */
    private static DriverAssignedPreorderActivity open(Activity jobs) throws Exception {
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        // This waits for exactly one job, so a trip left over from an earlier test would keep the
        // wait from being met.
        Screens.until(() -> list.getAdapter().getItemCount() == 1);
        // RecyclerView creates its child views only on a layout pass, so without this there would
        // be no row at index 0 to tap.
        list.layout(0, 0, 480, 1600);
        return (DriverAssignedPreorderActivity) Screens.tap(list.getChildAt(0));
    }

    /** The question or notice shown now, once it shows. */
    private static AlertDialog shown() throws Exception {
        // The wait lasts up to about 10 s; if no dialog ever shows, the latest dialog is returned
        // anyway.
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper lets the button's handler run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cancel, the reason picked among the server's (in the driver's own words, where given), and the fee confirmed. */
    private static void cancel(DriverAssignedPreorderActivity screen, int reason, String words) throws Exception {
        // Cleared first so shown() waits for the reasons dialog that this click opens, not an
        // earlier one.
        ShadowAlertDialog.reset();
        screen.findViewById(R.id.assigned_preorder_cancel).performClick();
        AlertDialog reasons = shown();
        // The server's custom_reason entry is listed as Other reason at index 0; the other reason
        // is shown as given.
        assertEquals("Other reason", reasons.getListView().getAdapter().getItem(0).toString());
        assertEquals("The car broke down", reasons.getListView().getAdapter().getItem(1).toString());
        // Cleared again before each choice so the next shown() gets the dialog that the choice
        // opens.
        ShadowAlertDialog.reset();
        shadowOf(reasons).clickOnItem(reason);
        // Non-null words mean the chosen reason asks for the driver's own words in a further
        // dialog before the fee.
        if (words != null) {
            AlertDialog custom = shown();
            ((EditText) custom.findViewById(R.id.assigned_preorder_reason)).setText(words);
            ShadowAlertDialog.reset();
            press(custom, AlertDialog.BUTTON_POSITIVE);
        }
        AlertDialog fee = shown();
        // The fee of 300 minor units in EUR is shown as 3.00 EUR.
        assertEquals("Cancelling now costs you a fee of 3.00 EUR.", shadowOf(fee).getMessage().toString());
        ShadowAlertDialog.reset();
        press(fee, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void theDriverCancelsTheAssignedPreorderForTheServersReasonWithItsFee() throws Exception {
        SessionEvent order = TripPagesTest.trip("preorder-1");
        // custom_reason comes first, so index 0 is the free-text reason and index 1 is the fixed
        // one.
        Start.server.reportReasons.addAll(java.util.List.of("custom_reason", "The car broke down"));
        Start.server.cancellationFees.put(order.info.address, new WalletBalance(300L, "EUR"));
        Activity jobs = jobs(order);
        DriverAssignedPreorderActivity screen = open(jobs);

        // No words: the server takes no reason in the driver's own words without them.
        cancel(screen, 0, " ");
        // Given only a space as its words, the free-text reason is refused, the error dialog shows
        // and the trip stays ASSIGNED.
        assertEquals("The order could not be cancelled. Try again.", shadowOf(shown()).getMessage().toString());
        assertEquals(ProfileKey.ASSIGNED, Start.server.trips.get(order.info.address).status);
        // Dismissing the error dialog makes way for the second attempt.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);

        // Passing null for index 1 skips the free-text step and goes straight to the fee.
        cancel(screen, 1, null);
        Screens.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The trip is removed here so it does not stay on the server for the next test.
        SessionEvent cancelled = Start.server.trips.remove(order.info.address);
        assertEquals(ProfileKey.CANCELLED_BY_DRIVER, cancelled.status);
        // The payload carries the reason's text as listed, not its index.
        assertEquals("The car broke down", cancelled.payload);
        // Over, it leaves the driver's orders.
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        // The tab label updates after the page finishes, so the test waits on the text rather than
        // reading the old count.
        Screens.until(() -> "Orders (0)".contentEquals(tabs.getTabAt(0).getText()));
        assertEquals("Orders (0)", tabs.getTabAt(0).getText().toString());
        assertEquals(0, ((RecyclerView) jobs.findViewById(R.id.scheduled_jobs_list)).getAdapter().getItemCount());
    }

    @Test
    public void theDispatchersCancellationShowsOnThePreordersScreen() throws Exception {
        SessionEvent order = TripPagesTest.trip("preorder-2");
        DriverAssignedPreorderActivity screen = open(jobs(order));
        ShadowAlertDialog.reset();
        // Moving the trip on the server while the page is open is what brings up the notice on it.
        Start.server.move(order.info.address, ProfileKey.CANCELLED_BY_DISPATCHER);
        assertEquals("The order was cancelled", shadowOf(shown()).getMessage().toString());
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Pressing OK on the notice finishes the page.
        assertTrue(screen.isFinishing());
        // The trip is removed so it does not stay on the server that the class shares.
        Start.server.trips.remove(order.info.address);
    }
}
