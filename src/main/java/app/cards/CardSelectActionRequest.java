package app.cards;

import app.action.TypedPayload;

/**
 * A card selection action that the user asked for, with its payload (null when none).
 */
public final class CardSelectActionRequest extends TypedPayload {

    public CardSelectActionRequest(CardSelectAction type, Object payload) {
        super(type, payload);
    }
}
