package changes;

import stored.StoredEntry;

/**
 * An edit of a stored value: original is the entry as stored, current the value now edited, and
 * consumed turns true once the edit has been handled.
 */
public final class Change {

    public final StoredEntry original;
    public final Object current;
    public boolean consumed;

    public Change(StoredEntry original, Object current) {
        this.original = original;
        this.current = current;
    }
}
