package app.payment;

import app.action.TypedPayload;

/**
 * A refund action that the user asked for, with its payload (null when none).
 */
public final class RefundActionRequest extends TypedPayload {

    public RefundActionRequest(RefundAction type, Object payload) {
        super(type, payload);
    }
}
