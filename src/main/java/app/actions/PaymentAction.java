package app.actions;

/**
 * Actions of the payment screen.
 */
public enum PaymentAction {
    REPORT
}
