package Fa;

import app.action.TypedPayload;

/**
 * A booking action with its value.
 */
public final class BookingActionValue extends TypedPayload {

    public BookingActionValue(BookingActionType type, Object payload) {
        super(type, payload);
    }
}
