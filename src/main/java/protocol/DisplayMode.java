package protocol;

/**
 * When an offer shows the driver's wallet balance.
 */
public enum DisplayMode {
    ALWAYS,
    NEVER
}
