package util;

/**
 * Text checks of what the driver types.
 */
public final class Texts {

    private Texts() {
    }

    /** The text, or null when it is null or empty. */
    public static String nullIfEmpty(String text) {
        return text == null || text.isEmpty() ? null : text;
    }
}
