package distance;

import java.util.Locale;

/**
 * Writes distances in the unit of the locale: miles where they are the road unit (the US, the UK,
 * Liberia, Myanmar), kilometres elsewhere.
 */
public class DistanceFormatter {
    public final Locale locale;
    public final boolean useMiles;
    public final String unitName;

    public DistanceFormatter(Locale locale) {
        this.locale = locale;
        String country = locale.getCountry();
        this.useMiles = country.equals("US") || country.equals("GB") || country.equals("LR") || country.equals("MM");
        this.unitName = useMiles ? "mi" : "km";
    }

    /** The value with the given number of decimals and the unit, "5.0 km"; compact drops the space. */
    public String format(double value, int decimals, String unit, boolean compact) {
        return String.format(locale, "%." + decimals + "f", value) + (compact ? "" : " ") + unit;
    }
}
