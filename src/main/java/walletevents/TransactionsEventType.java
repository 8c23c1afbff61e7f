package walletevents;

/**
 * What the driver does on the transactions screen: close it, use its action button, open a
 * transaction, or reach the end of the list.
 */
public enum TransactionsEventType {
    CLOSE,
    ACTION,
    OPEN_TRANSACTION,
    NEXT_PAGE
}
