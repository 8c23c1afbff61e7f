package app.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.List;

import org.junit.Test;

import state.RadiusViewEvent;

import tracking.ActionTracker;

public class MideViaConsumerTest {

    @Test
    public void pickedRadiusReachesTrackerThenViewWithItsLimits() {
        ActionTracker tracker = new ActionTracker(1000L, 5000L, 1000L, 3000L);
        TripScreen screen = new TripScreen(tracker);
        TestObserver<Object[]> events = screen.viewEvents.test();

        screen.radiusChanges.onNext(5000L);

        assertEquals(5000L, tracker.mideVia);
        List<Object[]> sent = events.values();
        assertEquals(3, sent.size());
        assertArrayEquals(new Object[] {RadiusViewEvent.ENABLE_WORKING_RADIUS_INCREASING, false}, sent.get(0));
        assertArrayEquals(new Object[] {RadiusViewEvent.ENABLE_WORKING_RADIUS_DECREASING, true}, sent.get(1));
        assertArrayEquals(new Object[] {RadiusViewEvent.UPDATE_WORKING_RADIUS_VALUE, 5000L}, sent.get(2));
    }

    @Test
    public void smallestRadiusCannotShrink() {
        ActionTracker tracker = new ActionTracker(1000L, 5000L, 1000L, 3000L);
        TripScreen screen = new TripScreen(tracker);
        TestObserver<Object[]> events = screen.viewEvents.test();

        screen.radiusChanges.onNext(1000L);

        assertArrayEquals(new Object[] {RadiusViewEvent.ENABLE_WORKING_RADIUS_INCREASING, true}, events.values().get(0));
        assertArrayEquals(new Object[] {RadiusViewEvent.ENABLE_WORKING_RADIUS_DECREASING, false}, events.values().get(1));
    }
}
