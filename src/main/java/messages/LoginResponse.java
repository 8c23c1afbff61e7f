package messages;

import protocol.Message;

/**
 * The server's word on the session's login; with success the session is taken over elsewhere and
 * payload tells why.
 */
public final class LoginResponse extends Message {
    public boolean success;
    public String payload;

    public LoginResponse() {
        id = 129;
    }
}
