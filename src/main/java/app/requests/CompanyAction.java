package app.requests;

/**
 * Actions of the company dialogs.
 */
public enum CompanyAction {
    NO_COMPANIES_CONFIRM
}
