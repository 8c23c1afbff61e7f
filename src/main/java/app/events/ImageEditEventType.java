package app.events;

/**
 * The kinds of ImageEditEvent.
 */
public enum ImageEditEventType {
    OBTAIN_IMAGE,
    DELETE_IMAGE,
    CONFIRM,
    GOTO_APP_SETTINGS
}
