package ranking;

/**
 * An item with a rank; a lower rank sorts first.
 */
public final class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
