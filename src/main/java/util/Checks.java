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

    /** What a component provides: throws when it provided null. */
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    /** As checkNotNull. */
    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    /** As checkNotNull. */
    public static <T> T requireProvided(T value) {
        return checkNotNull(value);
    }

    /** As checkNotNull. */
    public static <T> T checkProvided(T value) {
        return checkNotNull(value);
    }

    /** What a component injects: throws when it injected null. */
    public static <T> T requireInjected(T value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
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

    public static boolean hasItems(List<?> list) {
        return !isEmptyList(list);
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the text is null or holds only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
