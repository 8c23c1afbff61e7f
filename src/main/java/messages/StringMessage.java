package messages;

import protocol.Message;

/**
 * A plain text between the app and the server.
 */
public final class StringMessage extends Message {
    public String value;

    public StringMessage() {
        id = 5;
    }

    @Override
    public String toString() {
        return "StringMessage(" + value + ")";
    }
}
