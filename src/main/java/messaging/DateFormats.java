package messaging;

import java.text.DateFormat;
import java.util.Locale;

/**
 * The date and time formats of a locale.
 */
public final class DateFormats {
    public final DateFormat timeFormat;

    public DateFormats(Locale locale) {
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    }
}
