package app.protocol;

import protocol.Message;

/**
 * A ping: when it was sent, by its sender's clock; a PongMessage answers it. The server pings the
 * app, and the app pings the server to learn the server's time (its sessions' clock syncs).
 */
public final class PingRequest extends Message {
    public long sentAt;

    public PingRequest() {
        id = 6;
    }
}
