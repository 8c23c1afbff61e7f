package protocol;

import protocol.Message;

/**
 * A text from the server to show the driver.
 */
public final class ServerTextMessage extends Message {
    public String text;

    public ServerTextMessage() {
        id = 128;
    }
}
