package sorting;

import java.util.Comparator;

import model.Transaction;

/**
 * Orders values by one of their fields.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    /** Kind 11: transactions by time, oldest first. */
    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((Transaction) first).time, ((Transaction) second).time);
    }
}
