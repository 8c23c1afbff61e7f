package Fa;

import app.action.TypedPayload;

/**
 * An additional value of an order, of one type.
 */
public final class AdditionalValue extends TypedPayload {

    public AdditionalValue(AdditionalType type, Object payload) {
        super(type, payload);
    }
}
