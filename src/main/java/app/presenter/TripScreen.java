package app.presenter;

import app.data.action.ScreenTransition;
import app.domain.usecase.RideSessionManager;

import config.ConfigMath;

import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import state.RadiusViewEvent;

import protocol.OrderDetails;

import radius.Preconditions;

import se.AppComponent;

import tracking.ActionTracker;

import ub.ScreenContext;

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
    /** How the navigation shows the screen; null until the factory sets it. */
    public ScreenTransition transition;

    public TripScreen(ActionTracker tracker) {
        this.tracker = tracker;
        radiusChanges.subscribe(new MideViaConsumer(this, 0));
        tracker.increasing.subscribe(new MideViaConsumer(this, 1));
        tracker.decreasing.subscribe(new MideViaConsumer(this, 2));
    }

    /**
     * The screen as the navigation builds it (ControllerFactory 11): the tracker starts at the
     * session's radius ceiling and moves by the small step of MideViaMapper's scaling, between one
     * step and the ceiling.
     */
    public TripScreen(ScreenContext context) {
        this(trackerOf(context.session()));
    }

    public static ActionTracker trackerOf(RideSessionManager session) {
        AppComponent settings = (AppComponent) session.settings;
        long step = ConfigMath.scale(0.10000000149011612, settings.radiusConfig);
        Long ceiling = Preconditions.computeRadiusCeiling((OrderDetails) session.orderDetails, settings.radiusCeiling);
        return new ActionTracker(step, ceiling, step, ceiling);
    }

    public void sendEvent(RadiusViewEvent event, Object value) {
        viewEvents.onNext(new Object[] {event, value});
    }

    public void close() {
        closed.onComplete();
    }
}
