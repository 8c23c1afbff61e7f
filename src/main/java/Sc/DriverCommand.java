package Sc;

import app.action.TypedPayload;

/**
 * A command that the driver screen's presenter gives its view, with its value.
 */
public final class DriverCommand extends TypedPayload {

    public DriverCommand(DriverCommandType type, Object payload) {
        super(type, payload);
    }
}
