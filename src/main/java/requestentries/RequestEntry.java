package requestentries;

import storage.StoredEntry;

/**
 * A chat request as it is stored, under its key.
 */
public final class RequestEntry extends StoredEntry {
    public RequestEntry(Object key) {
        super(key);
    }
}
