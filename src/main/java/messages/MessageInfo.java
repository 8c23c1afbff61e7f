package messages;

import java.util.Objects;

import model.ExternalId;

/**
 * Who and what a chat message is: the same message keeps its id while its text or time change.
 */
public final class MessageInfo {
    public final String id;
    /** The server's id once the server has confirmed the message; null before. */
    public ExternalId externalId;
    /** The key that the device's store keeps the message under; null until it is known. */
    public Long internalId;

    public MessageInfo(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageInfo && Objects.equals(((MessageInfo) other).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
