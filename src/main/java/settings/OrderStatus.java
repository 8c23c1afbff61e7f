package settings;

/**
 * The status of a driver's order.
 */
public enum OrderStatus {
    NEW,
    ASSIGNED,
    CANCELLED,
    COMPLETED
}
