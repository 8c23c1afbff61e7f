package maps;

/** count rows from start (both Integers), as the on-the-way screen collapses or expands its addresses. */
public final class Range {
    public final Object start;
    public final Object count;

    public Range(int start, int count) {
        this.start = start;
        this.count = count;
    }
}
