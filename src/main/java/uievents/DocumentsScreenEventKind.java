package uievents;

/**
 * What the driver does on a documents form. Presenters dispatch on the ordinal: 0 is back, 8 a file
 * picked for a document, 12 the screen's own event (a DocumentsEvent).
 */
public enum DocumentsScreenEventKind {
    BACK,
    OPEN_DOCUMENT,
    PICK_FROM_GALLERY,
    TAKE_PHOTO,
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    PICK_CANCELLED,
    PREVIEW_FILE,
    FILE_PICKED,
    RETRY,
    OPEN_HELP,
    DISMISS_ERROR,
    CUSTOM
}
