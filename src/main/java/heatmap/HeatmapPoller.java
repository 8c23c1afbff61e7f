package heatmap;

/**
 * Polls the heatmap of demand: the service it asks, the clock and scheduler of the waits, how long
 * the first request waits, and whether a request is under way (a BehaviorSubject of Boolean).
 */
public final class HeatmapPoller {
    /** The wait between two requests, and after a failed one. */
    public static final long PERIOD_MILLIS = 60000L;

    public Object loading;
    public Object service;
    public Object clock;
    public Object scheduler;
    public long delayMillis;
}
