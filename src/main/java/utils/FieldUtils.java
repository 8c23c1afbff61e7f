package utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Checks on field texts and lists.
 */
public final class FieldUtils {

    private FieldUtils() {
    }

    /** True for null, an empty text or one of white space only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** True for a text of at least one character, white space included. */
    public static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    /** True for a list with at least one item. */
    public static boolean hasItems(Collection items) {
        return items != null && !items.isEmpty();
    }

    /** Each item mapped, in order. */
    public static List mapAll(Collection items, Function mapper) {
        List mapped = new ArrayList(items.size());
        for (Object item : items) {
            mapped.add(mapper.apply(item));
        }
        return mapped;
    }
}
