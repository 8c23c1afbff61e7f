package app.formevent;

import app.flow.FlowEvent;

/**
 * An event of the identity form with its payload (null when none).
 */
public final class FormEvent extends FlowEvent {

    public FormEvent(FormEventType type, Object payload) {
        super(type, payload);
    }
}
