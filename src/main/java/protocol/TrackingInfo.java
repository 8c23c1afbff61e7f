package protocol;

/**
 * How the server tracks the driver.
 */
public final class TrackingInfo {
}
