package domain;

/**
 * The providers that payments and top-ups go through.
 */
public enum PaymentProvider {
    BY_MTN,
    BY_MPESA,
    BY_GOPAY,
    BY_ZAIN_CASH,
    BY_DANA_E_WALLET,
    BY_STRIPE_APPLE_PAY,
    BY_NATIVE_APPLE_PAY
}
