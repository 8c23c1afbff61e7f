package app.viewevents;

/**
 * The kinds of ViewEvent.
 */
public enum ViewEventType {
    CLOSE_DIALOG
}
