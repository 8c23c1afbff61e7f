package forms;

/**
 * The commands of a documents form: show the documents, a screen's own CUSTOM command, switch edit
 * mode, show the back button as a cross, or open a document.
 */
public enum DocumentsCommandKey {
    SHOW_DOCUMENTS,
    CUSTOM,
    SET_EDIT_MODE,
    SHOW_BACK_AS_CROSS,
    OPEN_DOCUMENT
}
