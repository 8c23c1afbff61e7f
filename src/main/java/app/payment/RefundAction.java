package app.payment;

/**
 * The actions of the refund screen.
 */
public enum RefundAction {
}
