package actions;

/**
 * What the driver does on the session screen.
 */
public enum UserAction {
    LOGOUT_ACCOUNT,
    /** The value is the chosen company's id. */
    COMPANY_SELECTED
}
