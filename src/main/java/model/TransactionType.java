package model;

/**
 * Whether money came into the wallet or went out.
 */
public enum TransactionType {
    CREDIT,
    DEBIT
}
