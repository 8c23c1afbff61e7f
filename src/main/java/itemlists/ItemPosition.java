package itemlists;

/**
 * Where a row stands in an item list: its section, and its index within the section.
 */
public final class ItemPosition {
    public final int section;
    public final int index;

    public ItemPosition(int section, int index) {
        this.section = section;
        this.index = index;
    }
}
