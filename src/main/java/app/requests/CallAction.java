package app.requests;

/**
 * Actions of the call dialog.
 */
public enum CallAction {
    CONFIRM_CALL
}
