package app.progress;

/**
 * Holds the page that shows a state's progress (an app.child.ChildPage).
 */
public final class ProgressStateHolder {
    public final Object progress;

    public ProgressStateHolder(Object progress) {
        this.progress = progress;
    }
}
