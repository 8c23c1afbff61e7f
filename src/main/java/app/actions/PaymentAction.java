package app.actions;

/**
 * Actions of the payment screen.
 */
public enum PaymentAction {
    REPORT,
    SET_BALANCE,
    SET_ITEMS,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION,
    SHOW_PAYMENT_ERROR,
    SHOW_TRANSFER_ACTION,
    /** Asks the driver which of the payment methods (the data) to pay with. */
    SHOW_PAYMENT_METHODS
}
