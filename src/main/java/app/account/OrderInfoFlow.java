package app.account;

import app.core.AppContext;
import app.flow.Flow;
import app.order.OrderDetails;

/**
 * The flow that shows an order's details.
 */
public final class OrderInfoFlow extends Flow {
    public final OrderDetails order;

    public OrderInfoFlow(AppContext context, OrderDetails order) {
        super(context);
        this.order = order;
    }
}
