package app.events;

/**
 * What the driver did on the exit screen.
 */
public enum ExitEventType {
    EXIT
}
