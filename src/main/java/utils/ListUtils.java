package utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * A list of the values, in their order; null gives an empty list.
     */
    /** Whether the collection has an element; null counts as empty. */
    public static boolean isNotEmpty(Collection values) {
        return values != null && !values.isEmpty();
    }

    public static List toList(Collection values) {
        return values == null ? Collections.emptyList() : new ArrayList<>(values);
    }
}
