package payments;

public enum PaymentMethodKind {
    BY_CARD,
    BY_MPESA,
    BY_MTN,
    BY_DANA_E_WALLET,
    BY_GOPAY,
    BY_PIX,
    BY_FAWRY,
    BY_STRIPE_APPLE_PAY,
    BY_ZAIN_CASH
}
