package app.events;

import app.flow.FlowEvent;

/**
 * An event of a screen that the driver is leaving.
 */
public final class LeaveEvent extends FlowEvent {

    public LeaveEvent(LeaveEventType type, Object payload) {
        super(type, payload);
    }
}
