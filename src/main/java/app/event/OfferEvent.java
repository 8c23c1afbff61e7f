package app.event;

import app.flow.FlowEvent;

/**
 * An event of a screen that carries a value for its presenter, such as the offer or the payment
 * method that the driver picked.
 */
public final class OfferEvent extends FlowEvent {

    public OfferEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
