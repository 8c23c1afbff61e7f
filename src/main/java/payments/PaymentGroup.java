package payments;

/**
 * A group of payment methods.
 */
public enum PaymentGroup {
}
