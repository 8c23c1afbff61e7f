package valuec;

import storage.StoredEntry;

/**
 * An entry of a chat's request map (EntryPredicate type 2), stored under its ChatEntryKey.
 */
public final class ValueEntryC extends StoredEntry {
    public ValueEntryC(Object value) {
        super(value);
    }
}
