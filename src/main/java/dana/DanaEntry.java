package dana;

import storage.StoredEntry;

/**
 * A stored Dana wallet payment: the message it came with (key).
 */
public final class DanaEntry extends StoredEntry {

    public DanaEntry(Object key) {
        super(key);
    }
}
