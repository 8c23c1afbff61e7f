package payment;

/**
 * The screen of a payment's transaction status.
 */
public interface PaymentView {
}
