package interactor;

import entity.Order;

import java.util.function.Supplier;

/**
 * What the screen of an order that the orders screen opens shows (variant 0): the order.
 */
public final class OrderCall implements Supplier {
    public final DriverInteractor interactor;
    public final Order order;
    public final int variant;

    public OrderCall(DriverInteractor interactor, Order order, int variant) {
        this.interactor = interactor;
        this.order = order;
        this.variant = variant;
    }

    @Override
    public Object get() {
        return order;
    }
}
