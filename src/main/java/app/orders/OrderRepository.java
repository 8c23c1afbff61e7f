package app.orders;

import app.orders.state.OrderState;

/**
 * The driver's order state, shared by the screens that show it.
 */
public final class OrderRepository {
    public final OrderState state = new OrderState();
}
