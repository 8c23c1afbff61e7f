package app.events;

/**
 * The kinds of ImageSaveEvent.
 */
public enum ImageSaveEventType {
    SAVE,
    GOTO_APP_SETTINGS,
    OBTAIN_IMAGE,
    DELETE_IMAGE
}
