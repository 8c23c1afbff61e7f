package messages;

import java.util.Objects;

/**
 * Who and what a chat message is: the same message keeps its id while its text or time change.
 */
public final class MessageInfo {
    public final String id;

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
