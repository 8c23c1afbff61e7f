package events;

/**
 * How many job channels are active and how many drivers are busy, for the main screen.
 */
public final class JobsCount {
    public final int active;
    public final int busy;

    public JobsCount(int active, int busy) {
        this.active = active;
        this.busy = busy;
    }
}
