package payment;

/**
 * The requests of the payment screen to its presenter.
 */
public enum PaymentActionType {
    SET_CVV
}
