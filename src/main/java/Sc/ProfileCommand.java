package Sc;

import app.action.TypedPayload;

/**
 * A command that the profile screen's presenter gives its view, with its value.
 */
public final class ProfileCommand extends TypedPayload {

    public ProfileCommand(ProfileCommandType type, Object payload) {
        super(type, payload);
    }
}
