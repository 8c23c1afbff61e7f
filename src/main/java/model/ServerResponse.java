package model;

import protocol.Message;

/**
 * The server's plain answer: a code (0 for success) and, on success, the session token.
 */
public final class ServerResponse extends Message {
    public int code;
    public String token;

    public ServerResponse() {
        id = 103;
    }
}
