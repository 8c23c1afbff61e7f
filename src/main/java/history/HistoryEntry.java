package history;

/**
 * A row of the driver's history, sorted by the time it happened (epoch milliseconds).
 */
public final class HistoryEntry {
    public final long time;

    public HistoryEntry(long time) {
        this.time = time;
    }
}
