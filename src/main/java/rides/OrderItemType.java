package rides;

/**
 * What a row of the orders list is.
 */
public enum OrderItemType {
    OFFER,
    ORDER
}
