package app.actions;

/**
 * A payment action with its payload, such as the report reason.
 */
public final class PaymentActionRequest {
    public final PaymentAction type;
    public final Object payload;

    public PaymentActionRequest(PaymentAction type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
