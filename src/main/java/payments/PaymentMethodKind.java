package payments;

/**
 * How a payment or a top-up is paid. The order is the one that the wallet top-up's pay step
 * (DispatchingCallback kind 8, which names it TopUpMethod) switches on; BY_CARD pays with the
 * payment details of a saved card.
 */
public enum PaymentMethodKind {
    UNKNOWN,
    BY_CARD,
    BY_STRIPE_APPLE_PAY,
    BY_MERCHANT,
    BY_GOPAY,
    BY_MTN,
    BY_NATIVE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_MERCHANT_ACCOUNT,
    BY_DANA_E_WALLET,
    BY_PIX,
    BY_FAWRY
}
