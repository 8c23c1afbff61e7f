package Sc;

import app.action.TypedPayload;

/**
 * A command that the send-message screen's presenter gives its view, with its value.
 */
public final class SendMessageCommand extends TypedPayload {

    public SendMessageCommand(SendMessageCommandType type, Object payload) {
        super(type, payload);
    }
}
