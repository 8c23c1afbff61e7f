package h8;

/**
 * One restriction that keeps the app from working in the background, as the restrictions screen
 * lists it.
 */
public interface PermissionItem {
    /** The text that the list shows for it. */
    String title();

    /** Whether the driver may not skip the request while it is in force. */
    boolean isBlocking();

    /** Asks the system to lift it. */
    void request();
}
