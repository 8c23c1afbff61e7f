package parsing;

/**
 * Reading numbers from text.
 */
public final class Numbers {

    private Numbers() {
    }

    /** The decimal int that the whole text gives, or null for null and any other text. */
    public static Integer parseIntOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
