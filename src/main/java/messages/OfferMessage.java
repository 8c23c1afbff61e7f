package messages;

import protocol.Message;

/**
 * A new offer that the server pushes: the offer.
 */
public final class OfferMessage extends Message {
    public entity.Offer offer;

    public OfferMessage() {
        id = 1185;
    }
}
