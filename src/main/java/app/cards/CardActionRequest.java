package app.cards;

import app.action.TypedPayload;

/**
 * A card action that the user asked for, with its payload (null when none).
 */
public final class CardActionRequest extends TypedPayload {

    public CardActionRequest(CardAction type, Object payload) {
        super(type, payload);
    }
}
