package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.widget.SlideToActionView;

import domain.ProfileKey;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.Address;
import model.ConfigSnapshot;
import model.RideDetails;
import model.WalletBalance;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import orders.CustomerData;

import session.SessionEvent;
import session.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class TripPagesTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** An order of the driver's, started on its way to the customer, whom the driver may chat with. */
    public static SessionEvent trip(String id) {
        SessionEvent order = new SessionEvent(ProfileKey.STARTED, null);
        order.info = new SessionInfo();
        order.info.address = Address.of(id);
        order.info.chatEnabled = true;
        order.customer.phone = "+44 20 7946 0000";
        CustomerData customer = new CustomerData();
        customer.location = new ConfigSnapshot(51.5, -0.1, 5f, 0L);
        order.customer.data = customer;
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

    /** The time to reach the customer runs out on the trip's slide, which then says that the driver arrived. */
    private static void arrive(DriverOnTheWayActivity onTheWay) {
        SlideToActionView slide = onTheWay.findViewById(R.id.actionSlider);
        assertEquals("2:00", slide.label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("Arrived", slide.label.getText().toString());
        slide.performClick();
    }

    @Test
    public void anAssignedPreorderStartedFromTheOrdersListGoesOnItsWayAndArrivesWhereTheDeviceIs() throws Exception {
        SessionEvent order = trip("trip-1");
        Start.server.trips.put(order.info.address, order);
        Start.server.move(order.info.address, ProfileKey.ASSIGNED);
        try {
            DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
            RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
            Screens.until(() -> list.getAdapter().getItemCount() == 1);
            list.layout(0, 0, 480, 1600);
            // The preorder's page starts it, and the trip's page follows.
            DriverOnTheWayActivity onTheWay = (DriverOnTheWayActivity) Screens.tap(Screens.tap(list.getChildAt(0)).findViewById(R.id.offer_action_button));
            assertEquals(ProfileKey.STARTED, Start.server.trips.get(order.info.address).status);

            Location device = new Location(LocationManager.GPS_PROVIDER);
            device.setLatitude(51.52);
            device.setLongitude(-0.11);
            device.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) onTheWay.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
            arrive(onTheWay);
            Screens.until(() -> Start.server.trips.get(order.info.address).status == ProfileKey.ARRIVED);
            assertEquals(ProfileKey.ARRIVED, Start.server.trips.get(order.info.address).status);
            assertEquals(51.52, Start.server.location.latitude, 0.0);
        } finally {
            // Taken off the server, so the next tests' sign-ins open no trip.
            Start.server.trips.remove(order.info.address);
        }
    }

    @Test
    public void theTripArrivesWithoutALocationIsPaidAndEndsOnTheMainPage() throws Exception {
        SessionEvent order = trip("trip-2");
        Start.server.trips.put(order.info.address, order);
        try {
            arrive((DriverOnTheWayActivity) Start.launch());
            Screens.until(() -> Start.server.trips.get(order.info.address).status == ProfileKey.ARRIVED);
            assertEquals(ProfileKey.ARRIVED, Start.server.trips.get(order.info.address).status);

            Start.server.move(order.info.address, ProfileKey.PAYMENT);
            DriverPaymentActivity payment = (DriverPaymentActivity) Screens.next();
            assertEquals("12.50", ((TextView) payment.findViewById(R.id.payment_amount)).getText().toString());
            DriverPaymentStatusActivity paid = (DriverPaymentStatusActivity) Screens.tap(payment.findViewById(R.id.payment_button));
            assertEquals(ProfileKey.FINISHED_PAID, Start.server.trips.get(order.info.address).status);
            assertEquals("12.50", ((TextView) paid.findViewById(R.id.payment_status_title)).getText().toString());
            assertEquals(R.drawable.ic_payment_status_paid, shadowOf(((ImageView) paid.findViewById(R.id.payment_status_icon)).getDrawable()).getCreatedFromResId());

            paid.onBackPressed();
            assertEquals(true, paid.isFinishing());
            assertEquals(DriverMainActivity.class, Screens.next().getClass());
        } finally {
            Start.server.trips.remove(order.info.address);
        }
    }
}
