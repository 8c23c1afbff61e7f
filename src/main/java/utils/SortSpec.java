package utils;

import java.util.Comparator;

/**
 * How a list is sorted.
 */
public final class SortSpec {
    public final Comparator comparator;

    public SortSpec(Comparator comparator) {
        this.comparator = comparator;
    }
}
