package app.actions;

/**
 * Custom approval actions; the payload is the flag.
 */
public enum ApprovalType {
    CONFIRM_APPROVAL_REQUIRED
}
