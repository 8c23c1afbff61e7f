package chat;

/**
 * A chat entry as it is stored, under its key.
 */
public final class ChatEntry {
    public final Object key;

    public ChatEntry(Object key) {
        this.key = key;
    }
}
