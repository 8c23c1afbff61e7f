package listeners;

import storage.StoredEntry;

/**
 * A chat listener as it is stored, under its key.
 */
public final class ListenerEntry extends StoredEntry {
    public ListenerEntry(Object key) {
        super(key);
    }
}
