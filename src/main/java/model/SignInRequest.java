package model;

import protocol.Message;

/**
 * Signs the user in on this connection; reset asks the server to forget the earlier session.
 */
public final class SignInRequest extends Message {
    public Address userAddress;
    public Boolean reset;
    public Address secondaryAddress;
    public Address primaryAddress;
    public ConfigSnapshot params;
    public Address tokenAddress;

    public SignInRequest() {
        id = 102;
    }
}
