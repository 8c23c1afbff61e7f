package Fa;

import app.action.TypedPayload;

/**
 * A top-up action with its value.
 */
public final class TopUpValue extends TypedPayload {

    public TopUpValue(TopUpAction type, Object payload) {
        super(type, payload);
    }
}
