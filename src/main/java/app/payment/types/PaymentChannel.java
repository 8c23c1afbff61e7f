package app.payment.types;

/**
 * The channels that a payment's options list accounts for: each channel's accounts are kept by
 * the key of the account that pays.
 */
public enum PaymentChannel {
    BY_CARD,
    BY_PIX,
    BY_MTN,
    BY_FAWRY
}
