package ld;

import app.action.TypedPayload;

/**
 * An event of one type and the value that goes with it.
 */
public final class EventPayload extends TypedPayload {

    public EventPayload(EventType type, Object payload) {
        super((Enum) type, payload);
    }
}
