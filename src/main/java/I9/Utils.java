package I9;

/**
 * Text helpers of the screens.
 */
public final class Utils {

    private Utils() {
    }

    /** The text, or null when it is null or only blanks. */
    public static String nullIfBlank(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }
}
