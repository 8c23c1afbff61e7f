package model;

import protocol.Message;

/**
 * Asks the server for the user's data anew.
 */
public final class RefreshRequest extends Message {
    public Address address;

    public RefreshRequest() {
        id = 104;
    }
}
