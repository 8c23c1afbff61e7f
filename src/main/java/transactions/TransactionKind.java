package transactions;

/**
 * How the history shows a transaction.
 */
public enum TransactionKind {
    PAYMENT,
    TOP_UP,
    FINE,
    AUTHORIZATION
}
