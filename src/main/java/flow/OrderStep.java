package flow;

import app.factory.FeatureComponent;

import java.util.function.Supplier;

import order.OrderState;

/**
 * The next step of a finished order that the rating screen opens (kind 3, its payment): the
 * step's screen reads the order from it.
 */
public final class OrderStep implements Supplier {
    public final FeatureComponent navigator;
    public final OrderState order;
    public final int kind;

    public OrderStep(FeatureComponent navigator, OrderState order, int kind) {
        this.navigator = navigator;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return order;
    }
}
