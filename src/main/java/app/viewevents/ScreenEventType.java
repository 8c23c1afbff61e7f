package app.viewevents;

/**
 * The kinds of ScreenEvent.
 */
public enum ScreenEventType {
    EXIT
}
