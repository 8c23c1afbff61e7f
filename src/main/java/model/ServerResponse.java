package model;

import protocol.Message;

/**
 * The server's plain answer: a code (0 for success) and, on success, the session token.
 */
public final class ServerResponse extends Message {
    public int code;
    public String token;
    /** A refused change of an order's status that the server takes only with a fee: the fee; null otherwise. */
    public WalletBalance fee;

    public ServerResponse() {
        id = 103;
    }
}
