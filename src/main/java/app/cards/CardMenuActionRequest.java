package app.cards;

import app.action.TypedPayload;

/**
 * A card menu action that the user asked for, with its payload (null when none).
 */
public final class CardMenuActionRequest extends TypedPayload {

    public CardMenuActionRequest(CardMenuAction type, Object payload) {
        super(type, payload);
    }
}
