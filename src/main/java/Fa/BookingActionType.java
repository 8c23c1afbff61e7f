package Fa;

/**
 * The actions on a booking.
 */
public enum BookingActionType {
}
