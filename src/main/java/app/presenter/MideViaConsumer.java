/*
 * Reacts to values from reactive streams by the kind given to the constructor: kind 0 takes a Long
 * radius, stores it in the screen's tracker and recomputes before telling the view; kind 1
 * forwards a Boolean enabling increasing; any other kind forwards one enabling decreasing.
 */
package app.presenter;

import state.RadiusViewEvent;

import tracking.ActionTracker;

import io.reactivex.rxjava3.functions.Consumer;

public final class MideViaConsumer
implements Consumer {
    public final int kind;
    public final TripScreen target;

    public MideViaConsumer(TripScreen target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                Long radius = (Long) value;
                TripScreen screen = this.target;
                long longValue = radius;
                ActionTracker tracker = screen.tracker;
                tracker.mideVia = longValue;
                // The tracker is recalculated and refreshed before the event, so the view hears of
                // the radius only after the tracker reflects it.
                tracker.recalculate();
                tracker.refresh(true, true);
                screen.sendEvent(RadiusViewEvent.UPDATE_WORKING_RADIUS_VALUE, radius);
                return;
            }
            case 1: {
                Boolean enabled = (Boolean) value;
                this.target.sendEvent(RadiusViewEvent.ENABLE_WORKING_RADIUS_INCREASING, enabled);
                return;
            }
            default: {
                Boolean enabled = (Boolean) value;
                this.target.sendEvent(RadiusViewEvent.ENABLE_WORKING_RADIUS_DECREASING, enabled);
                return;
            }
        }
    }
}
