package domain;

/**
 * The driver's presence as the server last reported it, with the server's time of that report in
 * epoch milliseconds.
 */
public final class PresenceState {

    public final long serverTime;
    /** The drivers present, null when the server sent none. */
    public java.util.List entries;

    public PresenceState(long serverTime) {
        this.serverTime = serverTime;
    }
}
