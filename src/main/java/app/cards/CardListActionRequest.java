package app.cards;

import app.action.TypedPayload;

/**
 * A card list action that the user asked for, with its payload (null when none).
 */
public final class CardListActionRequest extends TypedPayload {

    public CardListActionRequest(CardListAction type, Object payload) {
        super(type, payload);
    }
}
