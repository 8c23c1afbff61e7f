package subscription;

import storage.StoredEntry;

/**
 * A subscription as it is stored, under its key; an entry made from a pay-gate message also
 * holds the message's two payment values, either of which may be null.
 */
public final class SubscriptionEntry extends StoredEntry {
    public final Object key;
    public final String first;
    public final String second;

    public SubscriptionEntry(Object key) {
        this(key, null, null);
    }

    public SubscriptionEntry(Object key, String first, String second) {
        super(key);
        this.key = key;
        this.first = first;
        this.second = second;
    }
}
