package app.util;

import java.util.Objects;

/**
 * Argument checks.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Returns the constant, or throws NullPointerException when there is none.
     */
    public static Enum<?> requireEnum(Enum<?> value) {
        return Objects.requireNonNull(value, "enum constant is null");
    }
}
