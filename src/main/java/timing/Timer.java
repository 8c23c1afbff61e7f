package timing;

/**
 * The waits between attempts to reach the server: the first retry waits baseMs, each next one
 * twice the one before, never more than maxMs.
 */
public final class Timer {
    public final long baseMs;
    public final long maxMs;

    public Timer(long baseMs, long maxMs) {
        this.baseMs = baseMs;
        this.maxMs = maxMs;
    }

    public long retryDelay(int attempt) {
        long delay = baseMs << Math.min(attempt, 20);
        return Math.min(delay, maxMs);
    }
}
