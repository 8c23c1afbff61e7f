package progress;

/**
 * A screen that shows the progress of a task it waits on.
 */
public interface ProgressScreen {
}
