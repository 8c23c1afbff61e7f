package app.cards;

import app.action.TypedPayload;

/**
 * A card status action that the user asked for, with its payload (null when none).
 */
public final class CardStatusActionRequest extends TypedPayload {

    public CardStatusActionRequest(CardStatusAction type, Object payload) {
        super(type, payload);
    }
}
