package detailed;

import storage.StoredEntry;

/**
 * A stored card or detailed payment: the message it came with (value) and its four values.
 */
public final class DetailedEntry extends StoredEntry {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public DetailedEntry(Object key, String first, String second, String third, String fourth) {
        super(key);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
