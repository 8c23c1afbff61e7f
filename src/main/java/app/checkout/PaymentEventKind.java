package app.checkout;

/**
 * The events of the payment screen. PaymentPresenter dispatches on the ordinal, so the order of
 * the constants is part of the contract.
 */
public enum PaymentEventKind {
    SHOW_SOURCE,
    SET_LOADING,
    SET_NOTE,
    SHOW_BALANCE,
    SHOW_GIFT_CARD,
    SHOW_COUPON,
    HIGHLIGHT_EXTRA_AMOUNT,
    SHOW_TOTAL_AMOUNT,
    SET_TOTAL_AMOUNT_ACTIVE,
    SHOW_SUMMARY,
    SET_CONFIRM_TOTAL_ACTIVE,
    SET_CONFIRMED,
    SET_EDITABLE,
    SET_DETAILS_OPEN,
    SHOW_PAYMENT_OPTION,
    SET_EXPANDED,
    SHOW_PAYMENT_METHODS,
    SHOW_PROFILE_CHANGE,
    SHOW_REPORT_DIALOG,
    SHOW_APPROVAL_DIALOG
}
