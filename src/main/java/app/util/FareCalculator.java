package app.util;

/**
 * Checks of what a component provides.
 */
public final class FareCalculator {
    private FareCalculator() {
    }

    /** Throws when the component provided null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
