package formats;

import java.util.Locale;

/**
 * Writes a time span as hours and minutes, "2:05"; a span in the past gets a minus sign, "-0:10".
 * Seconds are dropped.
 */
public class DurationFormatter {

    public String format(long millis) {
        long minutes = Math.abs(millis) / 60000L;
        return String.format(Locale.ROOT, "%s%d:%02d", millis < 0 && minutes > 0 ? "-" : "", minutes / 60, minutes % 60);
    }
}
