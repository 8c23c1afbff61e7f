package formatters;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats numbers and times in a locale's way.
 */
public final class ValueFormatter {
    public final Locale locale;

    public ValueFormatter(Locale locale) {
        this.locale = locale;
    }

    /** A whole number with the locale's grouping, such as "1,250". */
    public String format(long value) {
        return NumberFormat.getIntegerInstance(locale).format(value);
    }

    /** The time of day of a timestamp in milliseconds, on the 24-hour clock. */
    public String formatTime(long timestamp) {
        return new SimpleDateFormat("HH:mm", locale).format(new Date(timestamp));
    }

    /** A fraction as a percentage, 0.125 as "12.5%". */
    public String formatPercent(double fraction) {
        NumberFormat format = NumberFormat.getPercentInstance(locale);
        format.setMaximumFractionDigits(2);
        return format.format(fraction);
    }

    /** A multiplier of a price, 1.5 as "×1.5". */
    public String formatFactor(double factor) {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMaximumFractionDigits(2);
        return "×" + format.format(factor);
    }
}
