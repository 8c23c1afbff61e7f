package ld;

import app.action.TypedPayload;

/**
 * An action on a group of event codes, with its value.
 */
public final class EventCodeAction extends TypedPayload {

    public EventCodeAction(EventCodeGroup type, Object payload) {
        super(type, payload);
    }
}
