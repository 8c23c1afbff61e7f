package spans;

/**
 * An item of a grid that spans every column, by its adapter position.
 */
public final class SpanItem {
    public int position;

    public SpanItem(int position) {
        this.position = position;
    }
}
