package app.action;

/**
 * The actions of the custom checkout screen.
 */
public enum CheckoutCustomAction {
    CHANGE_MODE
}
