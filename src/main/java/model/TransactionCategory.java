package model;

/**
 * What a wallet transaction was for, as the server names it.
 */
public enum TransactionCategory {
    ORDER_PAYMENT,
    TOP_UP,
    FINE,
    CANCELLATION_FINE,
    CORRECTION,
    ORDER_AUTHORIZATION_WALLET
}
