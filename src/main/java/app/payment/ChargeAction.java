package app.payment;

/**
 * The actions of the charge screen.
 */
public enum ChargeAction {
}
