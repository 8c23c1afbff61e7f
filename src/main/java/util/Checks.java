package util;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Checks {

    private Checks() {
    }

    /** Throws NullPointerException for a null value. */
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }

    /**
     * The list, or an empty one for null.
     */
    public static List<?> orEmpty(List<?> list) {
        return list == null ? Collections.emptyList() : list;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
