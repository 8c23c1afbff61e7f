package app.requests;

/**
 * Results that a confirmation dialog reports.
 */
public enum ConfirmResult {
    SUCCESS_CONFIRMED
}
