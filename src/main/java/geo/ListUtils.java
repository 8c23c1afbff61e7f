package geo;

import java.util.List;

/**
 * Picks from lists of location fixes.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The latest fix: the list's last entry. */
    public static Object pick(List<?> fixes) {
        return fixes.get(fixes.size() - 1);
    }
}
