package Sc;

import app.action.TypedPayload;

/**
 * A command that the confirmation screen's presenter gives its view, with its value.
 */
public final class ConfirmationCommand extends TypedPayload {

    public ConfirmationCommand(ConfirmationCommandType type, Object payload) {
        super(type, payload);
    }
}
