package Fa;

/**
 * The kinds of order status requests.
 */
public enum Request_OrderStatusType {
}
