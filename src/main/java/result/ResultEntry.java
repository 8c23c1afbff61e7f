package result;

import storage.StoredEntry;

/**
 * A stored pay-gate result: only the message it came with (value).
 */
public final class ResultEntry extends StoredEntry {

    public ResultEntry(Object key) {
        super(key);
    }
}
