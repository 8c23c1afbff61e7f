package app.enums;

/**
 * Comparisons of enum values that the app keeps as int codes.
 */
public final class EnumSupport {

    private EnumSupport() {
    }

    /** The enum value's ordinal; -1 for null. */
    public static int ordinal(Object value) {
        return value == null ? -1 : ((Enum<?>) value).ordinal();
    }

    public static boolean isSame(int code, int other) {
        return code == other;
    }
}
