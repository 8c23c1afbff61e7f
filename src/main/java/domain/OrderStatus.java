package domain;

/**
 * The status of an order as the order screen shows it (its linked order's cancellation reads
 * CANCELED, EXPIRED and REJECTED).
 */
public enum OrderStatus {
    CANCELED,
    NEW,
    ASSIGNED,
    STARTED,
    EXPIRED,
    REJECTED,
    COMPLETED
}
