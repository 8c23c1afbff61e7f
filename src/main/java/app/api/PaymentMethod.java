package app.api;

/**
 * How a payment is made: by M-Pesa or by card.
 */
public enum PaymentMethod {
    BY_MPESA,
    BY_CARD
}
