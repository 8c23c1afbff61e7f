package app.progress.owner;

/**
 * A screen that owns the progress of a state when it gets a page.
 */
public interface ProgressOwner {
}
