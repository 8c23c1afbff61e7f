package domain;

/**
 * A connection session: when it started, in the tracker's clock milliseconds, 0 before it starts.
 */
public final class ConnectionState {
    public long startTime;
}
