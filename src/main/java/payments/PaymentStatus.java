package payments;

/**
 * Where a payment on the wallet server stands. Presenters dispatch on the ordinal: 0 done, 2
 * rejected, 4 pending and 7 waiting for the driver to act.
 */
public enum PaymentStatus {
    SUCCEEDED,
    CREATED,
    REJECTED,
    CANCELLED,
    PENDING,
    EXPIRED,
    REFUNDED,
    ACTION_REQUIRED
}
