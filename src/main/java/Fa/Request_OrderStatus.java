package Fa;

import app.action.TypedPayload;

/**
 * A request about an order's status, with its value.
 */
public final class Request_OrderStatus extends TypedPayload {

    public Request_OrderStatus(Request_OrderStatusType type, Object payload) {
        super(type, payload);
    }
}
