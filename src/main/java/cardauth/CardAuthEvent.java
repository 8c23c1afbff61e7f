package cardauth;

import app.flow.FlowEvent;

/**
 * A step of a card's 3-D Secure check, with its value.
 */
public final class CardAuthEvent extends FlowEvent {

    public CardAuthEvent(CardAuthState type, Object payload) {
        super(type, payload);
    }
}
