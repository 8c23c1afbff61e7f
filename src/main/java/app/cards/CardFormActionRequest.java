package app.cards;

import app.action.TypedPayload;

/**
 * A card form action that the user asked for, with its payload (null when none).
 */
public final class CardFormActionRequest extends TypedPayload {

    public CardFormActionRequest(CardFormAction type, Object payload) {
        super((Enum) type, payload);
    }
}
