package estimating;

/**
 * How long a trip took (milliseconds), and whether it ran late.
 */
public final class TimeEstimate {
    public final long duration;
    public final boolean late;

    public TimeEstimate(long duration, boolean late) {
        this.duration = duration;
        this.late = late;
    }
}
