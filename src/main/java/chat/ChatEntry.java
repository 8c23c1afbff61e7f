package chat;

import storage.StoredEntry;

/**
 * A chat entry as it is stored, under its key; an entry made from a pay-gate payment option also
 * holds the option's two values.
 */
public final class ChatEntry extends StoredEntry {
    public final Object key;
    public final String first;
    public final String second;

    public ChatEntry(Object key) {
        this(key, null, null);
    }

    public ChatEntry(Object key, String first, String second) {
        super(key);
        this.key = key;
        this.first = first;
        this.second = second;
    }
}
