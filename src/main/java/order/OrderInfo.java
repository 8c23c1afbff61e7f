package order;

/**
 * An order or an offer that a driver's screen shows.
 */
public interface OrderInfo {
}
