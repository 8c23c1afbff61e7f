package messages;

import model.Address;

/**
 * A message of an order's chat as the device keeps it: its time, text, chat, recipient and status
 * (1 sent, 2 failed, 3 sending).
 */
public final class MessageEvent {
    public final Long time;
    public final String text;
    public final Address chat;
    public final Address recipient;
    public final int status;
    public final MessageInfo info;
    /** The id that the device gave the message; a confirmed copy from the server carries it too. */
    public final String localId;

    public MessageEvent(Long time, String text, Address chat, Address recipient, int status) {
        this.time = time;
        this.text = text;
        this.chat = chat;
        this.recipient = recipient;
        this.status = status;
        this.info = new MessageInfo(String.valueOf(time));
        this.localId = info.id;
    }

    /**
     * 1: the message's time. 2: its key in the device's store, which is the stored internal id once
     * one is known and the time before.
     */
    public Long getLong(int which) {
        return which == 2 && info.internalId != null ? info.internalId : time;
    }

    /** The time that the store writes for the message: as getLong. */
    public Long getTime(int which) {
        return getLong(which);
    }
}
