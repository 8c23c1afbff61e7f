package app.action;

/**
 * The actions of the account screen.
 */
public enum AccountAction {
    CONFIRM_DELETE_ACCOUNT,
    LOGOUT_CONFIRMED
}
