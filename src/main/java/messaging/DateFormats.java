package messaging;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date and time formats of a locale: the time of day, the day of the week and the date
 * without its year.
 */
public final class DateFormats {
    public final DateFormat timeFormat;
    public final DateFormat dayFormat;
    public final DateFormat dateFormat;

    public DateFormats(Locale locale) {
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        this.dayFormat = new SimpleDateFormat("EEEE", locale);
        this.dateFormat = new SimpleDateFormat("d MMMM", locale);
    }

    /** The formats of the locale, showing times in the time zone given. */
    public DateFormats(Locale locale, TimeZone zone) {
        this(locale);
        timeFormat.setTimeZone(zone);
        dayFormat.setTimeZone(zone);
        dateFormat.setTimeZone(zone);
    }

    /**
     * The time of day of a timestamp in milliseconds, after its date when withDate is set, such as
     * "5 March, 14:30".
     */
    public String format(long timestamp, boolean withDate) {
        Date date = new Date(timestamp);
        String time = timeFormat.format(date);
        return withDate ? dateFormat.format(date) + ", " + time : time;
    }
}
