package events;

/**
 * What a flow step's screen is told about its progress indicator.
 */
public enum ProgressEvent {
    SHOW_PROGRESS
}
