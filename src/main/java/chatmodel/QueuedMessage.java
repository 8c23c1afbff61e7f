package chatmodel;

import domain.OutgoingMessage;

import model.Address;

/**
 * A message waiting in the chat store to be sent, with the conversation that it belongs to.
 */
public final class QueuedMessage {
    public final OutgoingMessage message;
    public final Address conversationId;

    public QueuedMessage(OutgoingMessage message, Address conversationId) {
        this.message = message;
        this.conversationId = conversationId;
    }
}
