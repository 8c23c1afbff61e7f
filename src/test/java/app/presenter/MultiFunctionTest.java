/*
 * Tests MultiFunction, whose integer selector picks the behaviour under test: earliest offer time,
 * ride-status filters, equality of offer events, periodic sending of ids and mapping of price
 * requests. The helpers build search events at a given time, and route points at a given latitude
 * with longitude fixed at 13.4. One test swaps the computation scheduler for a TestScheduler
 * through the global RxJavaPlugins hooks, so the After method resets them to keep that swap out of
 * other tests.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import domain.ProfileKey;

import entity.OfferRequest;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.ConfigSnapshot;
import model.PriceLine;
import model.RoutePoint;

import org.junit.After;
import org.junit.Test;

import prices.PriceResolver;

import pricing.PriceInfo;

import session.SessionEvent;

import util.OfferEvent;

public class MultiFunctionTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static SessionEvent offerAt(long time) {
        return new SessionEvent(ProfileKey.SEARCH, new OfferRequest(time));
    }

    private static RoutePoint point(double latitude, String label) {
        RoutePoint point = new RoutePoint();
        point.values = new double[] {latitude, 13.4};
        point.label = label;
        return point;
    }

    @Test
    public void earliestOfferTimeIsKept() throws Throwable {
        // From the times 30, 10 and 20 the Maybe emits 10; an empty list emits nothing and
        // completes.
        Maybe earliest = (Maybe) new MultiFunction(6).apply(Arrays.asList(offerAt(30), offerAt(10), offerAt(20)));
        earliest.test().assertValue(10L);
        ((Maybe) new MultiFunction(6).apply(Collections.emptyList())).test().assertNoValues().assertComplete();
    }

    @Test
    public void rideStatusFiltersFollowTheirSets() {
        SessionEvent arrived = new SessionEvent(ProfileKey.ARRIVED, null);
        SessionEvent transferring = new SessionEvent(ProfileKey.TRANSFERRING, null);
        SessionEvent searching = new SessionEvent(ProfileKey.SEARCH, null);
        // Selector 1 accepts ARRIVED, 2 accepts TRANSFERRING but not ARRIVED, 3 accepts PAYMENT
        // but not SEARCH, and 0 rejects an OfferEvent.
        assertTrue(new MultiFunction(1).test(arrived));
        assertFalse(new MultiFunction(2).test(arrived));
        assertTrue(new MultiFunction(2).test(transferring));
        assertTrue(new MultiFunction(3).test(new SessionEvent(ProfileKey.PAYMENT, null)));
        assertFalse(new MultiFunction(3).test(searching));
        assertFalse(new MultiFunction(0).test(new OfferEvent(new ConfigSnapshot(1, 2, 3, 0L), null)));
    }

    @Test
    public void offerEventsRepeatOnlyWhenPositionAndDropoffAreTheSame() {
        ConfigSnapshot here = new ConfigSnapshot(52.5, 13.4, 5f, 1000L);
        // hereLater differs only in the snapshot's third and fourth values, which the comparison
        // ignores; a different position, dropoff latitude or dropoff label makes the events
        // differ.
        ConfigSnapshot hereLater = new ConfigSnapshot(52.5, 13.4, 8f, 9000L);
        ConfigSnapshot moved = new ConfigSnapshot(52.6, 13.4, 5f, 1000L);
        OfferEvent base = new OfferEvent(here, point(52.0, "Airport"));
        MultiFunction same = new MultiFunction(0);
        assertTrue(same.test(base, new OfferEvent(hereLater, point(52.0, "Airport"))));
        assertFalse(same.test(base, new OfferEvent(moved, point(52.0, "Airport"))));
        assertFalse(same.test(base, new OfferEvent(here, point(52.1, "Airport"))));
        assertFalse(same.test(base, new OfferEvent(here, point(52.0, "Station"))));
    }

    @Test
    public void idsAreSentAtOnceAndEveryMinute() throws Throwable {
        TestScheduler scheduler = new TestScheduler();
        // Timers on the computation scheduler now fire only when the test advances the
        // TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler(ignored -> scheduler);
        List ids = Arrays.asList("a", "b");
        TestObserver observer = ((Observable) new MultiFunction(15).apply(ids)).test();
        // One value goes out at once; after two more minutes there are three.
        scheduler.triggerActions();
        observer.assertValueCount(1);
        scheduler.advanceTimeBy(2, TimeUnit.MINUTES);
        observer.assertValueCount(3);
        // The third value is the same list instance, while an empty list is emitted once and
        // completes with no repeats.
        assertSame(ids, observer.values().get(2));

        ((Observable) new MultiFunction(15).apply(Collections.emptyList())).test()
                .assertValue(Collections.emptyList()).assertComplete();
    }

    @Test
    public void requestListsArePricedByTheirMapper() throws Throwable {
        PublishSubject lists = PublishSubject.create();
        PriceLine line = new PriceLine();
        line.label = "Fare";
        // The resolver maps each list pushed on the subject: a non-empty list gets the mapper's
        // PriceInfo labelled Fare, and an empty one gets PriceInfo.EMPTY instead of the mapper's
        // result.
        PriceResolver request = new PriceResolver(lists, items -> new PriceInfo(line));
        TestObserver observer = ((Observable) new MultiFunction(29).apply(request)).test();
        lists.onNext(Arrays.asList("ride"));
        lists.onNext(Collections.emptyList());
        assertEquals("Fare", ((PriceInfo) observer.values().get(0)).label);
        assertSame(PriceInfo.EMPTY, observer.values().get(1));
    }
}
