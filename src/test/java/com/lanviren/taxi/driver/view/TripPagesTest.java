package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.widget.SlideToActionView;

import domain.ProfileKey;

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

    /** An order of the driver's, on its way to the customer, whom the driver may chat with. */
    public static SessionEvent trip(String id) {
        SessionEvent order = new SessionEvent(ProfileKey.PREORDER_ON_THE_WAY, null);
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
        return order;
    }

    @Test
    public void theDriversPageFollowsTheOrderFromItsWayToItsPayment() throws Exception {
        SessionEvent order = trip("trip-1");
        Start.server.trips.put(order.info.address, order);
        DriverOnTheWayActivity onTheWay = (DriverOnTheWayActivity) Start.launch();
        // The time to reach the customer runs on the slide, which waits for it.
        assertEquals("2:00", ((SlideToActionView) onTheWay.findViewById(R.id.actionSlider)).label.getText().toString());
        assertEquals(false, onTheWay.findViewById(R.id.actionSlider).isEnabled());
        assertEquals("+44 20 7946 0000", ((TextView) onTheWay.findViewById(R.id.orderPhoneClientName)).getText().toString());

        Start.server.move(order.info.address, ProfileKey.PAYMENT);
        assertEquals("12.50", ((TextView) ((DriverPaymentActivity) Screens.next()).findViewById(R.id.payment_amount)).getText().toString());

        Start.server.move(order.info.address, ProfileKey.FINISHED_PAID);
        DriverPaymentStatusActivity paid = (DriverPaymentStatusActivity) Screens.next();
        assertEquals("12.50", ((TextView) paid.findViewById(R.id.payment_status_title)).getText().toString());
        assertEquals(R.drawable.ic_payment_status_paid, shadowOf(((ImageView) paid.findViewById(R.id.payment_status_icon)).getDrawable()).getCreatedFromResId());
    }
}
