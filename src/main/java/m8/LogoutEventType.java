package m8;

/**
 * What the driver did on the documents form; LogoutScreen handles BACK, NEXT and APPLY and leaves
 * the others to its base screen.
 */
public enum LogoutEventType {
    BACK,
    DOCUMENT_CLICKED,
    DOCUMENT_REMOVED,
    DOCUMENT_PICKED,
    PHOTO_TAKEN,
    PHOTO_FAILED,
    EDIT,
    SAVE,
    CANCEL,
    HELP,
    NEXT,
    APPLY
}
