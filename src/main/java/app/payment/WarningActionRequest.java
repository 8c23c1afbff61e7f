package app.payment;

import app.action.TypedPayload;

/**
 * A warning action that the user asked for, with its payload (null when none).
 */
public final class WarningActionRequest extends TypedPayload {

    public WarningActionRequest(WarningAction type, Object payload) {
        super(type, payload);
    }
}
