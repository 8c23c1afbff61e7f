package app.progress.event;

/**
 * A screen that shows progress when it gets a page.
 */
public interface ProgressEvent {
}
