package app.order;

/**
 * The summary of an order, as the wallet top-up for it starts from.
 */
public final class OrderSummary {
}
