package configerrors;

/**
 * Stand-in for Firebase Remote Config's throttled-fetch error (no Firebase here).
 */
public final class FetchThrottledException extends Exception {
    public final long throttleEndTimeMillis;

    public FetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled until " + throttleEndTimeMillis);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
