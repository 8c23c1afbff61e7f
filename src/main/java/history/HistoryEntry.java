package history;

/**
 * A row of the driver's history: its id and the time it happened (epoch milliseconds).
 */
public final class HistoryEntry {
    public final String id;
    public final long time;

    public HistoryEntry(String id, long time) {
        this.id = id;
        this.time = time;
    }
}
