package app.action;

/**
 * The actions of the payment screen.
 */
public enum PaymentAction {
    PAYMENT_WITHOUT_CHANGE,
    PAYMENT_WITH_CHANGE,
    REPORT
}
