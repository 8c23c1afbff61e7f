package payment;

/**
 * How the wallet's history shows a transaction: a payment, a top-up or a fine.
 */
public enum TransactionCategory {
    PAYMENT,
    TOP_UP,
    FINE
}
