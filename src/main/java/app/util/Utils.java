package app.util;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class Utils {

    private Utils() {
    }

    /** The device time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** The time of day of the instant in the device's time zone, in its short form. */
    public static String formatTime(long millis) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(millis));
    }

    /** A new list with the collection's elements, in its order. */
    public static List toList(Collection collection) {
        return new ArrayList(collection);
    }
}
