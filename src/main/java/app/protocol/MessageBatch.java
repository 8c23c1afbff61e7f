package app.protocol;

import java.util.List;

import protocol.Message;

/**
 * Messages that the server sends together; they carry the ids from firstId on, in order.
 */
public final class MessageBatch extends Message {
    public long firstId;
    public List messages;

    public MessageBatch() {
        id = 2;
    }
}
