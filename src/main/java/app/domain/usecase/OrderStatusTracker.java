package app.domain.usecase;

import java.util.ArrayList;

import logging.Logger;

/**
 * Keeps the order status changes that were sent, until each is answered.
 */
public final class OrderStatusTracker {
    public final RideSessionManager manager;
    /** The status changes sent and not answered yet. */
    public final ArrayList<OrderInfo> pendingOrders = new ArrayList<>();
    public final Logger logger = Logger.forClass(OrderStatusTracker.class);
    /** Whether the driver's profile asks for order status changes that hang to be caught. */
    public boolean hangTrapEnabled;

    public OrderStatusTracker(RideSessionManager manager) {
        this.manager = manager;
    }
}
