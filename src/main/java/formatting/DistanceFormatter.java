package formatting;

import java.util.Locale;

/**
 * Writes a distance given in metres in the locale's unit, with one decimal: 1200 m is "1.2 km".
 */
public class DistanceFormatter extends distance.DistanceFormatter {

    public DistanceFormatter(Locale locale) {
        super(locale);
    }

    /** withUnit adds the unit's name after the number. */
    public String format(long meters, boolean withUnit) {
        double value = meters / (useMiles ? 1609.34 : 1000.0);
        return withUnit ? format(value, 1, unitName, false) : String.format(locale, "%.1f", value);
    }
}
