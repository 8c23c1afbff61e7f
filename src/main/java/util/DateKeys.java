package util;

import java.util.Calendar;

/**
 * Keys of days: a day is keyed by its start (epoch milliseconds) in the device's time zone.
 */
public final class DateKeys {
    private DateKeys() {
    }

    public static Long dayOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
