package app.payment;

import app.action.TypedPayload;

/**
 * A checkout action that the user asked for, with its payload (null when none).
 */
public final class CheckoutActionRequest extends TypedPayload {

    public CheckoutActionRequest(CheckoutAction type, Object payload) {
        super(type, payload);
    }
}
