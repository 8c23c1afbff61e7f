package app.payment;

/**
 * The actions of the 3-D Secure screen.
 */
public enum SecureAction {
    CANCEL_3DS
}
