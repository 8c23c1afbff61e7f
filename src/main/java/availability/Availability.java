package availability;

/**
 * Whether Google Play services can be used on the device.
 */
public enum Availability {
    AVAILABLE,
    ERROR_USER_RESOLVABLE,
    ERROR
}
