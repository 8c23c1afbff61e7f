package sorting;

import java.util.Comparator;

/**
 * The order that a list's entries are shown in.
 */
public final class SortOrder {
    public final Comparator comparator;

    public SortOrder(Comparator comparator) {
        this.comparator = comparator;
    }
}
