package app.protocol;

import protocol.Message;

/**
 * Acknowledges every message up to and including messageId.
 */
public final class AckMessage extends Message {
    public long messageId;

    public AckMessage() {
        id = 3;
    }
}
