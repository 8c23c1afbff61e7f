package format;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats amounts for display.
 */
public final class MoneyFormat {

    public static final MoneyFormat shared = new MoneyFormat();

    /**
     * The amount with between minDigits and maxDigits fraction digits, grouped in the device's way.
     */
    public String format(double amount, int minDigits, int maxDigits) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(minDigits);
        format.setMaximumFractionDigits(maxDigits);
        return format.format(amount);
    }
}
