package rows;

/**
 * A change to the rows of one section of a list: the section's index, the first of its rows that
 * changed (0 is its header), the list position of its first row, and how many rows changed.
 */
public final class RangeChange {
    public final int section;
    public final int fromRow;
    public final int start;
    public final int count;

    public RangeChange(int section, int fromRow, int start, int count) {
        this.section = section;
        this.fromRow = fromRow;
        this.start = start;
        this.count = count;
    }
}
