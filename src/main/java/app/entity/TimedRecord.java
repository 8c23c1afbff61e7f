package app.entity;

/**
 * A record with the time it was made (epoch milliseconds).
 */
public final class TimedRecord {
    public final long timestamp;

    public TimedRecord(long timestamp) {
        this.timestamp = timestamp;
    }
}
