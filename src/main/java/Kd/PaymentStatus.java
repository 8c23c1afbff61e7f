package Kd;

/**
 * Where a payment stands. The status screen shows one icon for a paid payment, another while it is
 * pending or processing, and keeps its icon for a failed one.
 */
public enum PaymentStatus {
    PAID,
    PENDING,
    PROCESSING,
    FAILED,
    PROCESSING_3DS
}
