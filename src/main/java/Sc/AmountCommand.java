package Sc;

import app.action.TypedPayload;

/**
 * A command that the amount screen's presenter gives its view, with its value.
 */
public final class AmountCommand extends TypedPayload {

    public AmountCommand(AmountCommandType type, Object payload) {
        super(type, payload);
    }
}
