package progress;

/**
 * How far a task is: done out of total steps.
 */
public final class ProgressValue {
    public final int done;
    public final int total;

    public ProgressValue(int done, int total) {
        this.done = done;
        this.total = total;
    }
}
