package app.order;

import java.util.Map;

/**
 * An order, named by its id, with the params that its wallet page is loaded with.
 */
public final class OrderDetails {
    public final String id;
    public final Map<String, Object> params;

    public OrderDetails(String id, Map<String, Object> params) {
        this.id = id;
        this.params = params;
    }
}
