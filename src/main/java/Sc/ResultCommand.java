package Sc;

import app.action.TypedPayload;

/**
 * A command that the result screen's presenter gives its view, with its value.
 */
public final class ResultCommand extends TypedPayload {

    public ResultCommand(ResultCommandType type, Object payload) {
        super(type, payload);
    }
}
