package ld;

import app.action.TypedPayload;

/**
 * A command for an event code, with its value.
 */
public final class EventCodeCommand extends TypedPayload {

    public EventCodeCommand(EventCodeBase type, Object payload) {
        super(type, payload);
    }
}
