package app.action;

/**
 * A cancel-order action that the user asked for, with its payload (null when none).
 */
public final class CancelOrderRequest extends TypedPayload {

    public CancelOrderRequest(CancelOrderAction type, Object payload) {
        super(type, payload);
    }
}
