package app.enums;

/**
 * Comparisons of enum values that the app keeps as int codes.
 */
public final class EnumSupport {

    private EnumSupport() {
    }

    public static boolean isSame(int code, int other) {
        return code == other;
    }
}
