package app.time;

/** Names a time zone given as its offset from UTC in milliseconds, as "GMT+03:00". */
public final class TimeZoneFormatter {
    private TimeZoneFormatter() {
    }

    public static String format(Long offsetMillis) {
        long minutes = Math.abs(offsetMillis) / 60000L;
        return String.format("GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
