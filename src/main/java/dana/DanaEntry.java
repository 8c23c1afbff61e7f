package dana;

import storage.StoredEntry;

/**
 * A stored Dana wallet payment: the message it came with (value).
 */
public final class DanaEntry extends StoredEntry {

    public DanaEntry(Object key) {
        super(key);
    }
}
