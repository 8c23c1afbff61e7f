package Sc;

import app.action.TypedPayload;

/**
 * A command that the order screen's presenter gives its view, with its value.
 */
public final class CardCommand extends TypedPayload {

    public CardCommand(commands.OrderCommand type, Object payload) {
        super(type, payload);
    }
}
