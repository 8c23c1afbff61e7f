/*
 * One null-tolerant check of whether a string has characters.
 */
package util;

/**
 * Text checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(String text) {
        // False for null and "", true even for " ".
        return text != null && !text.isEmpty();
    }
}
