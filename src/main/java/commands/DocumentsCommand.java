package commands;

/**
 * What the documents screen's presenter tells its view, inside a CUSTOM command.
 */
public enum DocumentsCommand {
    SHOW_PROGRESS,
    NOTIFY_APPROVAL_REQUIRED,
    SET_EDIT_MODE,
    SHOW_USER_ACTION,
    SET_PAYOUT_REVIEW_STATUS
}
