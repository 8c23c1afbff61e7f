package model;

import messages.MessageEvent;

import protocol.Message;

/**
 * A message of an order's chat, as it arrives from the server and as the driver sends it: the
 * chat (the order's address), its text, when it was written (epoch milliseconds) and whom it is
 * written to (null in one that the server sends: that is written to the driver).
 */
public final class ChatPayload extends Message {
    public Address chat;
    public String text;
    public long time;
    public Address recipient;

    public ChatPayload() {
        id = 918;
    }

    /** The message as the device keeps it in the chat's store: sent. */
    public MessageEvent event() {
        return new MessageEvent(time, text, chat, recipient, 1);
    }
}
