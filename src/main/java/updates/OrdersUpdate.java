package updates;

import java.util.List;

/**
 * The driver's orders as they are now, each time their list changes.
 */
public final class OrdersUpdate {
    public final List orders;

    public OrdersUpdate(List orders) {
        this.orders = orders;
    }

    public List getOrders() {
        return orders;
    }
}
