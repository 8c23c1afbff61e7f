package factories;

import app.action.TypedPayload;

/**
 * A command that a screen's presenter gives its view, with its value.
 */
public final class ScreenCommand extends TypedPayload {
    public ScreenCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
