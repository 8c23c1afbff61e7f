package messages;

import protocol.Message;

/**
 * A new offer that the server pushes.
 */
public final class OfferMessage extends Message {

    public OfferMessage() {
        id = 1185;
    }
}
