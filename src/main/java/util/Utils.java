package util;

public final class Utils {

    private Utils() {
    }

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(java.util.Collection collection) {
        return !collection.isEmpty();
    }
}
