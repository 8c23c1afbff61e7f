/*
 * Robolectric end-to-end tests of the instant booking offer screen against the test server behind
 * Start.SERVER. A test pushes an offer with its order through Start.server.offer, takes the screen
 * that opens from Screens.next, acts on it, and checks both the views and what the server
 * recorded. The cases covered are a bid with a picked arrival time, an offer accepted during a
 * trip that becomes the trip's linked order, a rejection, an offer already gone, and one that
 * expires unanswered. The server is a static class rule shared by all tests, so trips a test adds
 * are removed again where later tests could see them.
 */
package app.driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.driver.view.TripPagesTest;

import domain.ProfileKey;

import entity.Offer;

import java.time.Duration;
import java.util.List;

import model.Address;
import model.ConfigSnapshot;
import model.RideDetails;
import model.TripLocation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import protocol.OrderInfo;

import routing.GeocodeResult;

import session.SessionEvent;
import session.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class InstantBookingOfferPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** An offer for a ride now of 12.50 EUR from Harbour Road 4 to Station Square, answered within 30 s. */
    static Offer offer(String id) {
        Offer offer = new Offer();
        offer.address = Address.of(id);
        offer.outerScheme = id;
        offer.orderInfo = new OrderInfo();
        // The fare is in minor units: 1250 shows as "12.50 EUR".
        offer.orderInfo.fare = 1250L;
        offer.orderInfo.fareCurrency = "EUR";
        offer.orderInfo.addressesVisible = true;
        GeocodeResult pickup = new GeocodeResult();
        pickup.placeName = "Harbour Road 4";
        offer.pickup = new TripLocation(null, pickup);
        GeocodeResult dropoff = new GeocodeResult();
        dropoff.placeName = "Station Square";
        offer.dropoff = new TripLocation(null, dropoff);
        // The offer expires 30 s from now; the expiry test idles 31 s to pass this point.
        offer.expiresAt = System.currentTimeMillis() + 30000L;
        return offer;
    }

    private static String text(View screen, int id) {
        // Reads the text of a TextView found by id under the given root view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aBidOnAnOfferForARideNowGoesWithTheArrivalTimePickedAndItsOrderTakesThePage() throws Exception {
        Start.launch();
        Offer offer = offer("ride-1");
        // A multiplier turns the offer into a bid offer.
        offer.multiplier = 1.5;
        SessionEvent order = TripPagesTest.trip("ride-1");
        Start.server.offer(offer, order);
        DriverInstantOfferActivity screen = (DriverInstantOfferActivity) Screens.next();
        View shown = screen.getWindow().getDecorView();
        assertEquals("Instant booking", text(shown, R.id.offer_header_title));
        assertEquals("12.50 EUR", text(shown, R.id.offer_card_detail));
        assertEquals("Harbour Road 4", text(shown, R.id.offer_card_route));
        assertEquals("Station Square", text(shown, R.id.offer_card_action));
        // The offer takes a bid: the bid and its multiplier show in place of accept.
        assertEquals("1.5", text(shown, R.id.instant_offer_bid_price));
        // The accept panel is hidden while the offer takes a bid.
        assertEquals(View.GONE, screen.findViewById(R.id.offer_card_left_panel).getVisibility());

        screen.findViewById(R.id.instant_offer_bid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 of the arrival time picker is five minutes, so the bid's arriveTime should be
        // about now plus 300000 ms.
        assertEquals("0:05", picker.getListView().getAdapter().getItem(2).toString());
        shadowOf(picker).clickOnItem(2);
        assertEquals(DriverOnTheWayActivity.class, Screens.next().getClass());
        assertTrue(screen.isFinishing());
        se.AcceptOfferRequest bid = Start.server.accepted.get(offer.address);
        assertEquals(1.5, bid.multiplier, 0.0);
        // The 10 s tolerance absorbs the time between the click and this check.
        assertEquals(System.currentTimeMillis() + 300000L, bid.arriveTime, 10000.0);
        // Cost 1875 is the fare 1250 times the multiplier 1.5; removing the trip keeps it from
        // later tests.
        assertEquals(1875L, (long) Start.server.trips.remove(order.info.address).cost.amount);
    }

    @Test
    public void anOfferTakenOnTheWayBecomesTheTripsLinkedOrderWhoseCustomerTheDriverCalls() throws Exception {
        SessionEvent trip = TripPagesTest.trip("trip-9");
        Start.server.trips.put(trip.info.address, trip);
        // With a trip already on the server, launching opens the on-the-way screen.
        DriverOnTheWayActivity onTheWay = (DriverOnTheWayActivity) Start.launch();
        Offer offer = offer("ride-5");
        offer.arriveTime = System.currentTimeMillis() + 300000L;
        SessionEvent next = new SessionEvent(ProfileKey.ASSIGNED, null);
        next.info = new SessionInfo();
        next.info.address = Address.of("ride-5");
        next.customer.phone = "+44 20 7946 0101";
        next.place = "Harbour Road 4";
        SessionEvent.Point nextPickup = new SessionEvent.Point();
        nextPickup.location = new ConfigSnapshot(51.52, -0.12, 5f, 0L);
        next.rideDetails = new RideDetails(List.of(nextPickup));
        Start.server.offer(offer, next);
        DriverInstantOfferActivity screen = (DriverInstantOfferActivity) Screens.next();
        // Tapping the left panel accepts the offer.
        screen.findViewById(R.id.offer_card_left_panel).performClick();
        Screens.until(() -> onTheWay.findViewById(R.id.linkedOrderPanel).getVisibility() == View.VISIBLE);
        assertTrue(screen.isFinishing());
        assertEquals("+44 20 7946 0101", text(onTheWay.getWindow().getDecorView(), R.id.linkedOrderCustomer));
        // The trip's map takes the linked order's point into its route.
        assertTrue(onTheWay.controller.getMapLayer().points.getValue().stream().anyMatch(point -> ((ConfigSnapshot) point).latitude == 51.52));
        // The next passenger writes: the linked order's mark shows; its place shows with the order's details.
        TripPagesTest.writes(next.info.address);
        Screens.until(() -> onTheWay.findViewById(R.id.linkedOrderUnread).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, onTheWay.findViewById(R.id.linkedOrderUnread).getVisibility());
        // The place stays hidden until the order details button is pressed.
        assertEquals(View.GONE, onTheWay.findViewById(R.id.linkedOrderPlace).getVisibility());
        onTheWay.findViewById(R.id.orderDetailsButton).performClick();
        assertEquals(View.VISIBLE, onTheWay.findViewById(R.id.linkedOrderPlace).getVisibility());
        assertEquals("Harbour Road 4", text(onTheWay.getWindow().getDecorView(), R.id.linkedOrderPlace));

        onTheWay.findViewById(R.id.linkedOrderCall).performClick();
        // Calling asks for confirmation first; only the positive button starts the dial intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(onTheWay.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the customer's phone as the server sent it.
        assertEquals("+44 20 7946 0101", dial.getData().getSchemeSpecificPart());

        // The dispatcher cancels it: the trip's page stays, without it. The next offer taken is the
        // linked order, which the cancelled one's messages do not mark (the trip's own, written after
        // them, mark the page).
        Start.server.move(next.info.address, ProfileKey.CANCELLED_BY_DISPATCHER);
        Screens.until(() -> onTheWay.findViewById(R.id.linkedOrderPanel).getVisibility() == View.GONE);
        assertEquals(View.GONE, onTheWay.findViewById(R.id.linkedOrderPanel).getVisibility());
        Offer nextOffer = offer("ride-6");
        nextOffer.arriveTime = offer.arriveTime;
        SessionEvent later = new SessionEvent(ProfileKey.ASSIGNED, null);
        later.info = new SessionInfo();
        later.info.address = Address.of("ride-6");
        later.customer.phone = "+44 20 7946 0102";
        Start.server.offer(nextOffer, later);
        Screens.next().findViewById(R.id.offer_card_left_panel).performClick();
        Screens.until(() -> "+44 20 7946 0102".equals(text(onTheWay.getWindow().getDecorView(), R.id.linkedOrderCustomer)));
        // Right after the new linked order appears, the trip's unread mark is still hidden.
        assertEquals(View.GONE, onTheWay.findViewById(R.id.orderUnreadMark).getVisibility());
        TripPagesTest.writes(next.info.address);
        TripPagesTest.writes(trip.info.address);
        Screens.until(() -> onTheWay.findViewById(R.id.orderUnreadMark).getVisibility() == View.VISIBLE);
        // The cancelled order's messages do not mark the new linked order.
        assertEquals(View.GONE, onTheWay.findViewById(R.id.linkedOrderUnread).getVisibility());
        assertFalse(onTheWay.isFinishing());
        // Removing all three trips leaves the shared server as it was for later tests.
        Start.server.trips.remove(trip.info.address);
        Start.server.trips.remove(next.info.address);
        Start.server.trips.remove(later.info.address);
    }

    @Test
    public void anOfferIsRejectedOneGoneIsNoLongerAvailableAndOneUnansweredExpires() throws Exception {
        Start.launch();
        // The main page's location policy question is not this test's.
        ShadowAlertDialog.reset();
        Offer rejected = offer("ride-2");
        Start.server.offer(rejected, TripPagesTest.trip("ride-2"));
        DriverInstantOfferActivity screen = (DriverInstantOfferActivity) Screens.next();
        // This panel rejects the offer; the test waits until the server drops it.
        screen.findViewById(R.id.driver_screen_panel).performClick();
        Screens.until(() -> !Start.server.offers.containsKey(rejected.address));
        assertTrue(screen.isFinishing());
        // A rejected offer never becomes an order.
        assertFalse(Start.server.orders.containsKey(rejected.address));

        // Taken by another driver before this one accepts: the server has it no more.
        Offer gone = offer("ride-3");
        gone.arriveTime = System.currentTimeMillis() + 600000L;
        Start.server.offer(gone, TripPagesTest.trip("ride-3"));
        screen = (DriverInstantOfferActivity) Screens.next();
        // Removing the offer from the server stands for another driver taking it first.
        Start.server.offers.remove(gone.address);
        screen.findViewById(R.id.offer_card_left_panel).performClick();
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("This offer is no longer available.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the failed accept, the accept panel is disabled.
        assertFalse(screen.findViewById(R.id.offer_card_left_panel).isEnabled());
        screen.findViewById(R.id.offer_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        Offer unanswered = offer("ride-4");
        Start.server.offer(unanswered, TripPagesTest.trip("ride-4"));
        screen = (DriverInstantOfferActivity) Screens.next();
        // Idling past the 30 s expiry closes the screen with no input from the driver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(screen.isFinishing());
    }
}
