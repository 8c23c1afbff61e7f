package app.action;

/**
 * A payment action that the user asked for, with its payload (null when none).
 */
public final class PaymentActionRequest extends TypedPayload {

    public PaymentActionRequest(PaymentAction type, Object payload) {
        super(type, payload);
    }
}
