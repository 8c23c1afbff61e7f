package model;

/**
 * A trip of the driver's history: when it started and ended, and how long it was given
 * (milliseconds).
 */
public final class TripRecord {
    public final long startTime;
    public final long endTime;
    public final long timeout;

    public TripRecord(long startTime, long endTime, long timeout) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeout = timeout;
    }
}
