package Fa;

import app.action.TypedPayload;

/**
 * A command of the top-up screen and its value.
 */
public final class TopUpCommand extends TypedPayload {

    public TopUpCommand(TopUpCommandType type, Object payload) {
        super(type, payload);
    }
}
