package Fa;

/**
 * The actions of a top-up.
 */
public enum TopUpAction {
    ENABLE_CONFIRM,
    REQUEST_CARD_CVV,
    SHOW_GOPAY_DIALOG,
    SHOW_DANA_DIALOG,
    SHOW_FEE,
    SHOW_SOURCE_OF_FUND,
    SHOW_ERROR
}
