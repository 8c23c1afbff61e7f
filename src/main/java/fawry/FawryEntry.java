package fawry;

import storage.StoredEntry;

/**
 * A stored Fawry payment: the message it came with (value).
 */
public final class FawryEntry extends StoredEntry {

    public FawryEntry(Object key) {
        super(key);
    }
}
