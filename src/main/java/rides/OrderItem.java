package rides;

/**
 * A row of the orders list.
 */
public interface OrderItem {
    OrderItemType getType();
}
