package ordering;

/**
 * An entry that sorts by its index.
 */
public final class IndexedEntry {
    public final int index;

    public IndexedEntry(int index) {
        this.index = index;
    }
}
