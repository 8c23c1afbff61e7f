package payments;

public enum PaymentMethodKind {
    BY_CARD,
    BY_MPESA,
    BY_MTN
}
