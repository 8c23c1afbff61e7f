package account;

import storage.StoredEntry;

/**
 * A stored account payment: the message it came with (key) and its two values.
 */
public final class AccountEntry extends StoredEntry {
    public final String first;
    public final String second;

    public AccountEntry(Object key, String first, String second) {
        super(key);
        this.first = first;
        this.second = second;
    }
}
