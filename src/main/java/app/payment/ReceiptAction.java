package app.payment;

/**
 * The actions of the receipt screen.
 */
public enum ReceiptAction {
}
