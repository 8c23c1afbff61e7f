package adapter;

/**
 * Where a list is to scroll: the row to show first and its offset from the list's top in pixels.
 */
public final class ScrollPosition {
    public final int position;
    public final int offset;

    public ScrollPosition(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }
}
