package fawry;

import storage.StoredEntry;

/**
 * A stored Fawry payment: the message it came with (key).
 */
public final class FawryEntry extends StoredEntry {

    public FawryEntry(Object key) {
        super(key);
    }
}
