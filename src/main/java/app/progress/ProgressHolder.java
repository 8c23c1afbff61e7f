package app.progress;

/**
 * Holds the page that shows a task's progress (an app.child.ChildPage).
 */
public final class ProgressHolder {
    public final Object progress;

    public ProgressHolder(Object progress) {
        this.progress = progress;
    }
}
