package session;

import protocol.Message;

/**
 * A message that carries another one.
 */
public final class MessageHolder extends Message {
    /** The message carried. */
    public final Object message;

    public MessageHolder(Object message) {
        this.message = message;
    }
}
