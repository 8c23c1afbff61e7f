package events;

/**
 * What the driver does on the booking screen: close it, enter the amount, or submit it.
 */
public enum BookingEventKind {
    CLOSE,
    SET_AMOUNT,
    SUBMIT
}
