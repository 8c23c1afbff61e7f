package app.action;

/**
 * A order action that the user asked for, with its payload (null when none).
 */
public final class OrderEvent extends TypedPayload {

    public OrderEvent(OrderAction type, Object payload) {
        super(type, payload);
    }
}
