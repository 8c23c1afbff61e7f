package model;

/**
 * What a wallet transaction was for, as the server numbers it (the ordinal is the number). The
 * wallet's history reads 1 as a top-up, 16 and 32 as fines, and 39 as a correction.
 */
public enum TransactionCategory {
    ORDER_PAYMENT, TOP_UP, ORDER_AUTHORIZATION_WALLET, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7,
    TYPE_8, TYPE_9, TYPE_10, TYPE_11, TYPE_12, TYPE_13, TYPE_14, TYPE_15, FINE, TYPE_17, TYPE_18,
    TYPE_19, TYPE_20, TYPE_21, TYPE_22, TYPE_23, TYPE_24, TYPE_25, TYPE_26, TYPE_27, TYPE_28,
    TYPE_29, TYPE_30, TYPE_31, CANCELLATION_FINE, TYPE_33, TYPE_34, TYPE_35, TYPE_36, TYPE_37,
    TYPE_38, CORRECTION
}
