package valuea;

import storage.StoredEntry;

/**
 * An entry of a chat's listener map (EntryPredicate type 0), stored under its ChatEntryKey.
 */
public final class ValueEntryA extends StoredEntry {
    public ValueEntryA(Object value) {
        super(value);
    }
}
