package app.protocol;

import protocol.Message;

/**
 * The server's ping: when it was sent, by the server's clock. The app answers with a PongMessage.
 */
public final class PingRequest extends Message {
    public long sentAt;

    public PingRequest() {
        id = 6;
    }
}
