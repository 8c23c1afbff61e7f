package app.events;

/**
 * What happened to an order, as the server tells: the order and the event's code.
 */
public final class OrderEvent {
    public final Object order;
    public final int code;

    public OrderEvent(Object order, int code) {
        this.order = order;
        this.code = code;
    }
}
