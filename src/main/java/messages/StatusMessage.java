package messages;

import protocol.Message;

/**
 * A status pushed by the server: its kind and what it carries.
 */
public final class StatusMessage extends Message {
    /** The kind of status; the enum is the one the status was sent with. */
    public Enum<?> type;
    public Object payload;

    public StatusMessage() {
        id = 200;
    }
}
