package app.events;

/**
 * The kinds of LeaveEvent.
 */
public enum LeaveEventType {
    EXIT
}
