package app.model;

/**
 * Whose account a ride is booked on. The payment screen offers the corporate option only for
 * CORPORATE, the third constant.
 */
public enum ProfileType {
    PERSONAL,
    FAMILY,
    CORPORATE
}
