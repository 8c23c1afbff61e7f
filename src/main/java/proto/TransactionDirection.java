package proto;

/**
 * Whether a wallet transaction brought money in or took it out.
 */
public enum TransactionDirection {
    CREDIT,
    DEBIT
}
