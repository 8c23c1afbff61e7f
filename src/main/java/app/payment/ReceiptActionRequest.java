package app.payment;

import app.action.TypedPayload;

/**
 * A receipt action that the user asked for, with its payload (null when none).
 */
public final class ReceiptActionRequest extends TypedPayload {

    public ReceiptActionRequest(ReceiptAction type, Object payload) {
        super(type, payload);
    }
}
