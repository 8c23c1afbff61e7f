package storage;

/**
 * How many requests the ride session sends at once.
 */
public final class RequestLimiter {
    /** The most requests that may be sent at once. */
    public final int limit;

    public RequestLimiter(int limit) {
        this.limit = limit;
    }
}
