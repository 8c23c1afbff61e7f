package protocol;

/**
 * What the driver chose for the orders to get, as the server keeps it.
 */
public abstract class OrderDetails extends Message {
}
