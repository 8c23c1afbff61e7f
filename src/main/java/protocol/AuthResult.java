package protocol;

import protocol.Message;

/**
 * The answer to signing in: whether it succeeded and, if so, the session token.
 */
public final class AuthResult extends Message {
    public boolean success;
    public String token;

    public AuthResult() {
        id = 129;
    }
}
