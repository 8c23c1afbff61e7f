package domain;

/**
 * The driver's presence as the server last reported it, with the server's time of that report in
 * epoch milliseconds.
 */
public final class PresenceState {

    public final long serverTime;

    public PresenceState(long serverTime) {
        this.serverTime = serverTime;
    }
}
