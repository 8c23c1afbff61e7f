package domain;

/**
 * The ways a driver can top up the wallet. The order is the one the top-up flow switches on.
 */
public enum TopUpMethod {
    UNKNOWN,
    BY_PAYMENT_DETAILS,
    BY_STRIPE_APPLE_PAY,
    BY_MERCHANT,
    BY_GOPAY,
    BY_MTN,
    BY_NATIVE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_MERCHANT_ACCOUNT,
    BY_DANA_E_WALLET
}
