package messaging;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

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
}
