package Sc;

import app.action.TypedPayload;

/**
 * A command that the progress screen's presenter gives its view, with its value.
 */
public final class ProgressCommand extends TypedPayload {

    public ProgressCommand(ProgressCommandType type, Object payload) {
        super(type, payload);
    }
}
