package Sc;

import app.action.TypedPayload;

/**
 * A command that the restrictions screen's presenter gives its view, with its value.
 */
public final class RestrictionsCommand extends TypedPayload {

    public RestrictionsCommand(RestrictionsCommandType type, Object payload) {
        super(type, payload);
    }
}
