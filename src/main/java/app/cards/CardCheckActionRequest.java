package app.cards;

import app.action.TypedPayload;

/**
 * A card check action that the user asked for, with its payload (null when none).
 */
public final class CardCheckActionRequest extends TypedPayload {

    public CardCheckActionRequest(CardCheckAction type, Object payload) {
        super(type, payload);
    }
}
