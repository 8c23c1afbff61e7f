package app.presenter;

import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import state.RadiusViewEvent;

import tracking.ActionTracker;

/**
 * The trip screen's working radius: radius changes picked in the view go to the tracker, and the
 * tracker's limits and value go back to the view as events.
 */
public final class TripScreen {
    public final ActionTracker tracker;
    /** The radius the driver picks, in metres. */
    public final PublishSubject<Long> radiusChanges = PublishSubject.create();
    /** Events for the view: each is a RadiusViewEvent and its value. */
    public final PublishSubject<Object[]> viewEvents = PublishSubject.create();
    /** Completes when the screen asks to be closed. */
    public final CompletableSubject closed = CompletableSubject.create();

    public TripScreen(ActionTracker tracker) {
        this.tracker = tracker;
        radiusChanges.subscribe(new MideViaConsumer(this, 0));
        tracker.increasing.subscribe(new MideViaConsumer(this, 1));
        tracker.decreasing.subscribe(new MideViaConsumer(this, 2));
    }

    public void sendEvent(RadiusViewEvent event, Object value) {
        viewEvents.onNext(new Object[] {event, value});
    }

    public void close() {
        closed.onComplete();
    }
}
