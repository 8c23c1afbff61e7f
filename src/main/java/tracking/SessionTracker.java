package tracking;

/**
 * Measures how long tracking has run, in milliseconds, over all its runs.
 */
public final class SessionTracker implements Runnable {
    public long startedAt = -1L;
    public long trackedMillis;
    public int reports;

    public void start() {
        startedAt = System.currentTimeMillis();
    }

    public void stop() {
        if (startedAt >= 0L) {
            trackedMillis += System.currentTimeMillis() - startedAt;
            startedAt = -1L;
        }
    }

    /** One periodic report. */
    @Override
    public void run() {
        reports++;
    }
}
