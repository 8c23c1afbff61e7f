package app.payment;

/**
 * The actions of the checkout screen.
 */
public enum CheckoutAction {
    CUSTOM,
    EXIT,
    SAVE,
    SELECT_FIELD,
    TOGGLE,
    CHANGE_FIELD
}
