package I9;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Text helpers of the screens.
 */
public final class Utils {

    private Utils() {
    }

    /** The text, or null when it is null or only blanks. */
    public static String nullIfBlank(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    /** Each item mapped, in order; a null collection counts as empty. */
    public static List map(Collection items, Function mapper) {
        List mapped = new ArrayList();
        if (items != null) {
            for (Object item : items) {
                mapped.add(mapper.apply(item));
            }
        }
        return mapped;
    }
}
