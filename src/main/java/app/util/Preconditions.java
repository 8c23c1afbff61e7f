/*
 * Null checks that hand back the value they were given, so a call can wrap an expression in place.
 */
package app.util;

/**
 * The checks of the dependency graph.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** A provided value must exist. */
    public static <T> T checkProvided(T value) {
        // Delegates to the two-argument check, so a null here throws with the @Provides message.
        return requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
