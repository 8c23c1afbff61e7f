package core;

import java.util.Locale;

/**
 * Helpers for the texts of the offer screens.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    /** An amount in minor units as a signed decimal: 250 is "+2.50", -75 is "-0.75". */
    public static String formatAmount(long amount) {
        long abs = Math.abs(amount);
        return String.format(Locale.ROOT, "%s%d.%02d", amount < 0 ? "-" : "+", abs / 100, abs % 100);
    }
}
