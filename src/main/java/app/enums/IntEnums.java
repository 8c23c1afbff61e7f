package app.enums;

/**
 * Enum constants as numbers, for switches that must also take null.
 */
public final class IntEnums {

    private IntEnums() {
    }

    /** The constant's ordinal, or -1 for null. */
    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
