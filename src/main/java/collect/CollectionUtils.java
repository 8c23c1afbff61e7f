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
}
