package app.protocol;

import protocol.Message;

/**
 * The answer to a ping: when the ping was sent, and when its answerer received it by its own clock.
 */
public final class PongMessage extends Message {
    public long pingSentAt;
    public long serverTime;

    public PongMessage() {
        id = 7;
    }
}
