package app.payment;

import app.action.TypedPayload;

/**
 * A tip action that the user asked for, with its payload (null when none).
 */
public final class TipActionRequest extends TypedPayload {

    public TipActionRequest(TipAction type, Object payload) {
        super(type, payload);
    }
}
