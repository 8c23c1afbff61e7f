package collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Helpers for lists.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A new list of what the function makes of each item, in the same order. */
    public static List map(List items, Function function) {
        List result = new ArrayList(items.size());
        for (Object item : items) {
            result.add(function.apply(item));
        }
        return result;
    }

    /** What the function makes of the value. */
    public static Object applyTo(Object value, Function function) {
        return function.apply(value);
    }

    /** True when both lists have the same size and the items at each position are equivalent. */
    public static boolean elementsEqual(List first, List second, EquivalenceAdapter equivalence) {
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!equivalence.equivalent(first.get(i), second.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** The list's hash code, made of its items' in order. */
    public static int hash(List items) {
        return items.hashCode();
    }

    /** What the function makes of each item, joined with the separator. */
    public static String joinWith(List items, String separator, Function function) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(function.apply(items.get(i)));
        }
        return builder.toString();
    }
}
