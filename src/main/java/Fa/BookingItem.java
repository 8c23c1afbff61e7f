package Fa;

import app.action.TypedPayload;

/**
 * One item of a booking, of one type, with its value.
 */
public final class BookingItem extends TypedPayload {

    public BookingItem(BookingItemType type, Object payload) {
        super(type, payload);
    }
}
