/*
 * Drives the driver app's trip pages end to end against the in-process server of Start.SERVER: a
 * preorder started from the scheduled list and arriving, a trip slid through every status to cash
 * payment, and a trip called, navigated to and cancelled with a fee. Each test seeds
 * Start.server's maps with an order built by trip(), launches the app and moves between pages with
 * the Screens helpers. It checks both the views and the status the server then holds. The server
 * outlives each test, so every test removes what it put there in a finally block.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.balance.PaymentBalance;
import app.checkout.PaymentSummary;
import app.model.PaymentMethod;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.widget.SlideToActionView;

import domain.ProfileKey;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.Address;
import model.ChatPayload;
import model.ConfigSnapshot;
import model.RideDetails;
import model.WalletBalance;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import orders.CustomerData;

import session.SessionEvent;
import session.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class TripPagesTest {
    /**
     * One server serves the whole class, set up once as a class rule. Tests share its state, so
     * each cleans up after itself.
     */
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** An order of the driver's, started on its way to the customer, whom the driver may chat with. */
    public static SessionEvent trip(String id) {
        // The order starts in STARTED, so signing in with it on the server opens the trip page
        // directly, as the second and third tests rely on.
        SessionEvent order = new SessionEvent(ProfileKey.STARTED, null);
        order.info = new SessionInfo();
        order.info.address = Address.of(id);
        order.info.chatEnabled = true;
        order.customer.phone = "+44 20 7946 0000";
        CustomerData customer = new CustomerData();
        customer.location = new ConfigSnapshot(51.5, -0.1, 5f, 0L);
        order.customer.data = customer;
        // There are two stops. i / 100.0 is floating division, so the pickup sits at latitude 51.5
        // and the last stop at 51.51; integer division would put both at 51.5. The second test's
        // Next stop and Finish the trip steps follow from this count of two.
        List<SessionEvent.Point> stops = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            stops.add(new SessionEvent.Point());
            stops.get(i).location = new ConfigSnapshot(51.5 + i / 100.0, -0.1, 5f, 0L);
        }
        order.rideDetails = new RideDetails(stops);
        order.cost = new WalletBalance(1250L, "GBP");
        order.place = "Harbour Road 4";
        return order;
    }

    /** The customer of the order writes to the driver. */
    public static void writes(Address chat) {
        ChatPayload message = new ChatPayload();
        message.chat = chat;
        message.text = "I am at the gate";
        message.time = System.currentTimeMillis();
        // The message goes to the shared server, and the open trip page picks it up from there, as
        // the first test's unread mark shows.
        Start.server.write(message);
    }

    /** The time to reach the customer runs out on the trip's slide, which then says that the driver arrived. */
    private static void arrive(DriverOnTheWayActivity onTheWay) {
        SlideToActionView slide = onTheWay.findViewById(R.id.actionSlider);
        // The slide first counts down the two minutes left to reach the customer. idleFor advances
        // the main looper's clock by exactly that much, so the label turns to Arrived without any
        // wait in real time.
        assertEquals("2:00", slide.label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("Arrived", slide.label.getText().toString());
        // The click sends the arrival; callers then wait for the server's status or for a notice.
        slide.performClick();
    }

    @Test
    public void anAssignedPreorderStartedFromTheOrdersListGoesOnItsWayAndArrivesWhereTheDeviceIs() throws Exception {
        SessionEvent order = trip("trip-1");
        Start.server.trips.put(order.info.address, order);
        // The order is moved to ASSIGNED after it is put, so it is a preorder that the app lists
        // on the scheduled jobs page instead of a trip it opens on sign-in.
        Start.server.move(order.info.address, ProfileKey.ASSIGNED);
        try {
            Activity main = Start.launch();
            DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(main.findViewById(R.id.main_image));
            RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
            // The list fills asynchronously; waiting for exactly one item also shows that no other
            // order is listed.
            Screens.until(() -> list.getAdapter().getItemCount() == 1);
            // Lays the list out by hand so that its row view exists for getChildAt(0).
            list.layout(0, 0, 480, 1600);
            // The preorder's page starts it, and the trip's page follows.
            DriverOnTheWayActivity onTheWay = (DriverOnTheWayActivity) Screens.tap(Screens.tap(list.getChildAt(0)).findViewById(R.id.offer_action_button));
            assertEquals(ProfileKey.STARTED, Start.server.trips.get(order.info.address).status);

            // A GPS fix stamped now. simulateLocation hands it to the page's location listeners
            // before the arrival, and the server's stored location must later show this latitude.
            Location device = new Location(LocationManager.GPS_PROVIDER);
            device.setLatitude(51.52);
            device.setLongitude(-0.11);
            device.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) onTheWay.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
            arrive(onTheWay);
            // The arrival reaches the server asynchronously, so the status is polled before it is
            // asserted.
            Screens.until(() -> Start.server.trips.get(order.info.address).status == ProfileKey.ARRIVED);
            assertEquals(ProfileKey.ARRIVED, Start.server.trips.get(order.info.address).status);
            assertEquals(51.52, Start.server.location.latitude, 0.0);

            // The dispatcher cancels another order of the driver's, a preorder: the page stays. The
            // customer writes: the chat is marked; the server cancels the order: the page closes,
            // and the main page opens in place of the one before.
            DriverOnTheWayActivity arrived = (DriverOnTheWayActivity) Screens.next();
            // The unread mark starts hidden, so its later VISIBLE comes from the message written
            // below.
            assertEquals(View.GONE, arrived.findViewById(R.id.orderUnreadMark).getVisibility());
            SessionEvent preorder = trip("preorder-9");
            Start.server.trips.put(preorder.info.address, preorder);
            // The preorder passes through ASSIGNED before its cancellation, and it is removed
            // afterwards so that no later test meets it.
            Start.server.move(preorder.info.address, ProfileKey.ASSIGNED);
            Start.server.move(preorder.info.address, ProfileKey.CANCELLED_BY_DISPATCHER);
            Start.server.trips.remove(preorder.info.address);
            writes(order.info.address);
            Screens.until(() -> arrived.findViewById(R.id.orderUnreadMark).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, arrived.findViewById(R.id.orderUnreadMark).getVisibility());
            // Neither the preorder's cancellation nor the message closes the arrived page; only
            // the cancellation of its own order below ends it.
            assertEquals(false, arrived.isFinishing());
            Start.server.move(order.info.address, ProfileKey.CANCELLED_BY_DISPATCHER);
            assertEquals(DriverMainActivity.class, Screens.next().getClass());
            assertEquals(true, arrived.isFinishing());
            assertEquals(true, main.isFinishing());
        } finally {
            // Taken off the server, so the next tests' sign-ins open no trip.
            Start.server.trips.remove(order.info.address);
        }
    }

    /** Slides the page's slide, which says what it does. */
    private static void slide(DriverOnTheWayActivity onTheWay, String label) {
        // Checks the label and that the slide is enabled before clicking. A wrong stage or a
        // disabled slide then fails here instead of producing a click that does nothing.
        SlideToActionView slide = onTheWay.findViewById(R.id.actionSlider);
        assertEquals(label, slide.label.getText().toString());
        assertEquals(true, slide.isEnabled());
        slide.performClick();
    }

    /** The notice, after the one before, that the server refused the order's status. */
    private static AlertDialog refused(AlertDialog before) throws Exception {
        // Waits for a dialog other than before. Passing null accepts the first notice; passing the
        // previous notice makes sure a fresh refusal is read and not the old one that is still the
        // latest.
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog refused = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The order's status could not be changed.", shadowOf(refused).getMessage().toString());
        return refused;
    }

    /**
     * Reads a view's text; the id must name a TextView or the cast fails.
     */
    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theDriverSlidesTheTripThroughEveryStageToItsPaymentAndTheMainPage() throws Exception {
        SessionEvent order = trip("trip-2");
        Start.server.trips.put(order.info.address, order);
        // Cash is the only payment method in the summary. A fare of 1100 plus a tip of 150 makes
        // the total 1250, shown later as 11.00 and 12.50.
        PaymentSummary summary = new PaymentSummary(List.of(new PaymentBalance(PaymentMethod.CASH, new WalletBalance(1250L, "GBP"))));
        summary.detailed = true;
        summary.fare = new WalletBalance(1100L, "GBP");
        summary.tip = new WalletBalance(150L, "GBP");
        summary.total = new WalletBalance(1250L, "GBP");
        Start.server.paymentSummaries.put(order.info.address, summary);
        try {
            // With a STARTED trip on the server, the launch lands straight on the trip page.
            DriverOnTheWayActivity started = (DriverOnTheWayActivity) Start.launch();
            assertEquals("On the way to the customer", text(started, R.id.orderStatusTitle));
            // Each status, once refused (the server doesn't hold the order for a moment), is sent
            // again from the notice; the refused arrival leaves the slide to act again.
            SessionEvent held = Start.server.trips.remove(order.info.address);
            arrive(started);
            AlertDialog refused = refused(null);
            assertEquals(true, started.findViewById(R.id.actionSlider).isEnabled());
            // The removed event is put back unchanged before the retry, so the retry moves the
            // same order.
            Start.server.trips.put(order.info.address, held);
            // The notice's positive button sends the status again; with the order back on the
            // server it succeeds and the arrived page opens.
            refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            DriverOnTheWayActivity arrived = (DriverOnTheWayActivity) Screens.next();
            assertEquals(ProfileKey.ARRIVED, Start.server.trips.get(order.info.address).status);
            // Each accepted status replaces the page, and the previous page finishes.
            assertEquals(true, started.isFinishing());
            assertEquals("Waiting for the customer", text(arrived, R.id.orderStatusTitle));

            held = Start.server.trips.remove(order.info.address);
            slide(arrived, "Start the trip");
            // The previous notice is still the latest dialog, so it is passed in to wait for the
            // new one.
            refused = refused(refused);
            Start.server.trips.put(order.info.address, held);
            refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            DriverOnTheWayActivity onTheTrip = (DriverOnTheWayActivity) Screens.next();
            assertEquals(ProfileKey.TRANSFERRING, Start.server.trips.get(order.info.address).status);
            assertEquals("On the trip", text(onTheTrip, R.id.orderStatusTitle));
            // The points: the pickup, then the last one, where the slide finishes the trip.
            slide(onTheTrip, "Next stop");
            slide(onTheTrip, "Finish the trip");
            // Finishing at the last stop opens the payment page, with the order in REVIEW_SUMMARY.
            DriverPaymentActivity payment = (DriverPaymentActivity) Screens.next();
            assertEquals(ProfileKey.REVIEW_SUMMARY, Start.server.trips.get(order.info.address).status);
            assertEquals(true, onTheTrip.isFinishing());
            // What the ride comes to, as the server holds it, and the way it is paid: in cash.
            ViewGroup items = payment.findViewById(R.id.checkout_items);
            assertEquals("Fare: 11.00", ((TextView) items.getChildAt(0)).getText().toString());
            assertEquals("Total: 12.50", text(payment, R.id.checkout_total_amount));
            // The terminal option stays hidden because the summary offers only cash.
            assertEquals(View.GONE, payment.findViewById(R.id.checkout_terminal).getVisibility());
            // Paying in cash opens the status page, whose title shows the total, and marks the
            // order paid on the server.
            DriverPaymentStatusActivity paid = (DriverPaymentStatusActivity) Screens.tap(payment.findViewById(R.id.checkout_cash));
            assertEquals(ProfileKey.FINISHED_PAID, Start.server.trips.get(order.info.address).status);
            assertEquals("12.50", text(paid, R.id.payment_status_title));
            // The icon is checked by the drawable resource it was created from.
            assertEquals(R.drawable.ic_payment_status_paid, shadowOf(((ImageView) paid.findViewById(R.id.payment_status_icon)).getDrawable()).getCreatedFromResId());

            // Back on the payment status page finishes it and opens the main page instead of
            // returning to the trip.
            paid.onBackPressed();
            assertEquals(true, paid.isFinishing());
            assertEquals(DriverMainActivity.class, Screens.next().getClass());
        } finally {
            Start.server.trips.remove(order.info.address);
            // Empties every summary, so none is left for later tests.
            Start.server.paymentSummaries.clear();
        }
    }

    @Test
    public void theDriverCallsTheCustomerNavigatesToThePickupAndCancelsTheTripForAReasonWithItsFee() throws Exception {
        SessionEvent order = trip("trip-3");
        Start.server.trips.put(order.info.address, order);
        // The reasons keep their order, so index 1 below is The car broke down. The fee of 300
        // shows as 3.00 GBP.
        Start.server.reportReasons.addAll(List.of("The customer did not come", "The car broke down"));
        Start.server.cancellationFees.put(order.info.address, new WalletBalance(300L, "GBP"));
        Application app = RuntimeEnvironment.getApplication();
        try {
            DriverOnTheWayActivity onTheWay = (DriverOnTheWayActivity) Start.launch();
            // The order's panel hides, so that the whole map shows, and shows again.
            assertEquals("Hide the order", text(onTheWay, R.id.orderSecondButton));
            // Hiding swaps the buttons: the first one turns into Show the order and brings the
            // panel back.
            onTheWay.findViewById(R.id.orderSecondButton).performClick();
            assertEquals(View.GONE, onTheWay.findViewById(R.id.orderPanel).getVisibility());
            assertEquals(true, onTheWay.findViewById(R.id.orderFirstButton).isShown());
            assertEquals("Show the order", text(onTheWay, R.id.orderFirstButton));
            onTheWay.findViewById(R.id.orderFirstButton).performClick();
            assertEquals(View.VISIBLE, onTheWay.findViewById(R.id.orderPanel).getVisibility());
            onTheWay.findViewById(R.id.orderCallButton).performClick();
            // Robolectric records started activities instead of running them. The dial intent
            // carries the customer's phone from trip(), encoded by Uri.encode, so its spaces and
            // plus sign are escaped.
            Intent dialed = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dialed.getAction());
            assertEquals("tel:" + Uri.encode("+44 20 7946 0000"), dialed.getDataString());

            // The navigation apps on the device, and the one picked opens on the pickup.
            ResolveInfo maps = new ResolveInfo();
            maps.activityInfo = new ActivityInfo();
            maps.activityInfo.packageName = "org.example.maps";
            maps.activityInfo.name = "org.example.maps.Navigate";
            maps.nonLocalizedLabel = "Maps";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), maps);
            onTheWay.findViewById(R.id.orderNavigateButton).performClick();
            // The chooser appears through the main looper, so the looper is idled before the
            // dialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog apps = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Maps", shadowOf(apps).getItems()[0].toString());
            shadowOf(apps).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            Intent navigated = shadowOf(app).getNextStartedActivity();
            assertEquals("org.example.maps", navigated.getPackage());
            // The intent targets the chosen package; both the geo point and its query carry
            // latitude 51.5 and longitude -0.1 from trip().
            assertEquals("geo:51.5,-0.1?q=51.5,-0.1", navigated.getDataString());

            // Cancelled for the server's reason, with the fee that the server asks.
            onTheWay.findViewById(R.id.cancelOrderButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Cancel this order?", shadowOf(question).getMessage().toString());
            question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Each dialog follows the last asynchronously, so each wait compares against the
            // previous dialog.
            Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != question);
            AlertDialog reasons = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("The car broke down", shadowOf(reasons).getItems()[1].toString());
            shadowOf(reasons).clickOnItem(1);
            Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != reasons);
            AlertDialog fee = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Cancelling costs 3.00 GBP. Cancel anyway?", shadowOf(fee).getMessage().toString());
            // Nothing is sent before the fee is accepted, so the order is still STARTED.
            assertEquals(ProfileKey.STARTED, Start.server.trips.get(order.info.address).status);
            fee.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(DriverMainActivity.class, Screens.next().getClass());
            assertEquals(ProfileKey.CANCELLED_BY_DRIVER, Start.server.trips.get(order.info.address).status);
            // The chosen reason goes to the server as the order's payload.
            assertEquals("The car broke down", Start.server.trips.get(order.info.address).payload);
            assertEquals(true, onTheWay.isFinishing());
        } finally {
            Start.server.trips.remove(order.info.address);
            Start.server.reportReasons.clear();
            Start.server.cancellationFees.clear();
        }
    }

    @Test
    public void aTripPageFinishedBeforeItIsCreatedIsDestroyedWithoutItsParts() {
        ActivityController<DriverOnTheWayActivity> page = Robolectric.buildActivity(DriverOnTheWayActivity.class);
        // finish() runs on an activity that has not been created, and create and destroy follow.
        // The test passes if destroying does not throw with none of the page's setup done.
        page.get().finish();
        page.create().destroy();
    }
}
