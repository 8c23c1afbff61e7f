package model;

/**
 * One entry that a selector can pick, known by its key; a numeric key is its number.
 */
public final class Entry {
    public final String key;

    public Entry(String key) {
        this.key = key;
    }

    public static Entry of(String key) {
        return new Entry(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Entry && key.equals(((Entry) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
