package Sc;

import app.action.TypedPayload;

/**
 * A command that the channel screen's presenter gives its view, with its value.
 */
public final class ChannelCommand extends TypedPayload {

    public ChannelCommand(ChannelCommandType type, Object payload) {
        super(type, payload);
    }
}
