package model;

import protocol.Message;

/**
 * The server's answer to the init: the user that it knows the installation by (null when none)
 * and the configuration for the app.
 */
public final class InitResponse extends Message {
    public Address address;
    public ConfigData payload;

    public InitResponse() {
        id = 101;
    }
}
