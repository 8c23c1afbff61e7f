package chatevents;

/**
 * Whether an order's chat is open; any other status shows no subtitle.
 */
public enum ChatStatus {
    ACTIVE,
    INACTIVE
}
