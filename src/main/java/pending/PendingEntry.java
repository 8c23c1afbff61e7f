package pending;

import storage.StoredEntry;

/**
 * A stored plan payment: the message it came with (key) and its five values.
 */
public final class PendingEntry extends StoredEntry {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public PendingEntry(Object key, String first, String second, String third, String fourth, String fifth) {
        super(key);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
