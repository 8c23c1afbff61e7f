package common;

import java.util.Locale;
import java.util.TimeZone;

public final class CommonUtils {

    private static TimeZone defaultZone;

    private CommonUtils() {
    }

    /**
     * The device's time zone, as one shared instance for as long as the device stays in it, so
     * that a job given in that zone can be told by identity.
     */
    public static synchronized TimeZone defaultTimeZone() {
        TimeZone current = TimeZone.getDefault();
        if (defaultZone == null || !defaultZone.getID().equals(current.getID())) {
            defaultZone = current;
        }
        return defaultZone;
    }

    /** The text with its first letter in upper case, as the device's language writes it. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** Whether the text holds anything but white space; null holds nothing. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** Whether the lists are as long and equal at each index. */
    public static boolean sameItems(java.util.List first, java.util.List second, java.util.function.IntPredicate sameAt) {
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!sameAt.test(i)) {
                return false;
            }
        }
        return true;
    }
}
