package app.payment;

import app.action.TypedPayload;

/**
 * A charge action that the user asked for, with its payload (null when none).
 */
public final class ChargeActionRequest extends TypedPayload {

    public ChargeActionRequest(ChargeAction type, Object payload) {
        super(type, payload);
    }
}
