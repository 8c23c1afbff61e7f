package screens;

/**
 * What the documents screen is told to change.
 */
public enum DocumentsEvent {
    SHOW_PROGRESS
}
