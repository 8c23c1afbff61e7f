package ui;

import app.action.TypedPayload;

/**
 * What the driver did on a screen built in a ViewContext: the action's type and its value.
 */
public final class UiAction extends TypedPayload {
    public UiAction(Enum type, Object payload) {
        super(type, payload);
    }

    /** The action's value (Kotlin reads it as data). */
    public Object getData() {
        return payload;
    }
}
