package Fa;

/**
 * The types of a booking's items.
 */
public enum BookingItemType {
}
