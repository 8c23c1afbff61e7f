package client;

import protocol.Message;

/**
 * A message that a client sends without waiting for a reply.
 */
public final class OutgoingMessage {
    public final Message message;

    public OutgoingMessage(Message message) {
        this.message = message;
    }
}
