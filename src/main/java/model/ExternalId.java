package model;

import java.util.Objects;

/**
 * The server's id of a chat message: its message id and the server's time of it. Two ids with the
 * same values are equal, so it can key a map.
 */
public final class ExternalId {
    public Long timeExternal;
    public Address messageId;

    @Override
    public boolean equals(Object other) {
        return other instanceof ExternalId
                && Objects.equals(timeExternal, ((ExternalId) other).timeExternal)
                && Objects.equals(messageId, ((ExternalId) other).messageId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeExternal, messageId);
    }
}
