package common;

/**
 * Text helpers.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The decimal digits of the text in order, or null when the text is null or has none. */
    public static String extractDigits(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.length() == 0 ? null : digits.toString();
    }
}
