package app.payment;

/**
 * The actions of the warning screen.
 */
public enum WarningAction {
    CALL_WARNING_ACCEPTED
}
