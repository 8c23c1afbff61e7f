package entries;

import java.util.Objects;

/**
 * One entry of a conversation: its key, and the owner it is filed under in the state's indexes.
 * Two entries with the same key are the same entry, so a newer instance replaces an older one.
 */
public class ChatEntry extends storage.StoredEntry {

    public final String owner;

    public ChatEntry(Object key, String owner) {
        super(key);
        this.owner = owner;
    }

    /**
     * The key of the index set that holds this entry: its owner.
     */
    public String indexKey() {
        return owner;
    }

    /**
     * A copy of this entry as it stands now, kept in the state's by-id map beside the live entry.
     */
    public ChatEntry snapshot() {
        return new ChatEntry(key, owner);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChatEntry && Objects.equals(((ChatEntry) other).key, key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
