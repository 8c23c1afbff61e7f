package app.payment;

/**
 * The actions of the checkout screen.
 */
public enum CheckoutAction {
    CUSTOM
}
