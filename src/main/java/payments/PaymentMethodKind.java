package payments;

/**
 * How a payment or a top-up is paid. The order is the one that the wallet top-up's pay step
 * (DispatchingCallback kind 8, which names it TopUpMethod) switches on; BY_CARD pays with the
 * payment details of a saved card. Of the methods that the code names, Pix and Fawry are the two
 * that the pay step names no provider for: its branches 3 (topUpByMerchant) and 9
 * (topUpByMerchantAccount), Pix first as everywhere else in the code.
 */
public enum PaymentMethodKind {
    UNKNOWN,
    BY_CARD,
    BY_STRIPE_APPLE_PAY,
    BY_PIX,
    BY_GOPAY,
    BY_MTN,
    BY_NATIVE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_FAWRY,
    BY_DANA_E_WALLET
}
