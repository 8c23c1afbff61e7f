package app.action;

/**
 * A custom checkout action that the user asked for, with its payload (null when none).
 */
public final class CheckoutCustomRequest extends TypedPayload {

    public CheckoutCustomRequest(CheckoutCustomAction type, Object payload) {
        super(type, payload);
    }
}
