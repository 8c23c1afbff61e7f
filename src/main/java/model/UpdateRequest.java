package model;

import protocol.Message;

/**
 * Tells the server the address that the session stores now: the primary one or the user's.
 */
public final class UpdateRequest extends Message {
    public Address primary;
    public Address user;

    public UpdateRequest() {
        id = 106;
    }
}
