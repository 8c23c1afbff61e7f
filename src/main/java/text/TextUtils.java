package text;

/**
 * Helpers for texts.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** The text between prefix and suffix: wrap("[", "a", "]") is "[a]". */
    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
