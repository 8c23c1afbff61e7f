package app.events;

import app.flow.FlowEvent;

/**
 * An event of a confirmation screen.
 */
public final class ConfirmEvent extends FlowEvent {

    public ConfirmEvent(ConfirmEventType type, Object payload) {
        super(type, payload);
    }
}
