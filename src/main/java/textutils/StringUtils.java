package textutils;

/**
 * Text helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text trimmed, null for null or a text of white space only. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
