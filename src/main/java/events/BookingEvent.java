package events;

import screen.ScreenEvent;

/**
 * An event of the booking screen; SET_AMOUNT carries the amount entered, a Long.
 */
public final class BookingEvent extends ScreenEvent {
    public BookingEvent(BookingEventKind kind, Object payload) {
        super(kind, payload);
    }
}
