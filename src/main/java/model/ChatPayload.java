package model;

import protocol.Message;

/**
 * A chat message as it arrives from the server.
 */
public final class ChatPayload extends Message {

    public ChatPayload() {
        id = 918;
    }
}
