package Sc;

import app.action.TypedPayload;

/**
 * A command that the card screen's presenter gives its view, with its value.
 */
public final class CardCommand extends TypedPayload {

    public CardCommand(CardCommandType type, Object payload) {
        super(type, payload);
    }
}
