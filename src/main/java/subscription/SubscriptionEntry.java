package subscription;

import storage.StoredEntry;

/**
 * A subscription as it is stored, under its key.
 */
public final class SubscriptionEntry extends StoredEntry {
    public final Object key;

    public SubscriptionEntry(Object key) {
        super(key);
        this.key = key;
    }
}
