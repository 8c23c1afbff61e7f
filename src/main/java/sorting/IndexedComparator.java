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

    /** Kind 10: work profiles by their place in the list; kind 11: transactions by time, oldest first. */
    @Override
    public int compare(Object first, Object second) {
        if (kind == 10) {
            return Integer.compare(((F9.ProfileList.Entry) first).position, ((F9.ProfileList.Entry) second).position);
        }
        return Long.compare(((Transaction) first).time, ((Transaction) second).time);
    }
}
