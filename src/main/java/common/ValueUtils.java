package common;

import java.util.Collection;

/**
 * Checks of values.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** True for null and for an empty collection. */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** Null for null and for empty text. */
    public static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }
}
