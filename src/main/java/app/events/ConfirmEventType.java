package app.events;

/**
 * The kinds of ConfirmEvent.
 */
public enum ConfirmEventType {
    CONFIRM_SUCCESS
}
