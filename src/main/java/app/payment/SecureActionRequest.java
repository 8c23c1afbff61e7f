package app.payment;

import app.action.TypedPayload;

/**
 * A 3-D Secure action that the user asked for, with its payload (null when none).
 */
public final class SecureActionRequest extends TypedPayload {

    public SecureActionRequest(SecureAction type, Object payload) {
        super(type, payload);
    }
}
