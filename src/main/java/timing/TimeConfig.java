package timing;

/**
 * How trip times are judged: how long past its time a trip may run before it counts as late
 * (milliseconds).
 */
public final class TimeConfig {
    public final long graceMillis;

    public TimeConfig(long graceMillis) {
        this.graceMillis = graceMillis;
    }
}
