package valueb;

import storage.StoredEntry;

/**
 * An entry of a chat's timer map (EntryPredicate type 1), stored under its ChatEntryKey.
 */
public final class ValueEntryB extends StoredEntry {
    public ValueEntryB(Object value) {
        super(value);
    }
}
