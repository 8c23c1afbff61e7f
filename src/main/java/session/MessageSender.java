package session;

import android.icu.text.PluralRules;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import formatting.DistanceFormatter;

import model.DriverProfile;

/**
 * What the ride session's messages are sent for: the driver's profile, the session's token, and
 * the locale and formats that the messages are written in.
 */
public final class MessageSender {
    /** The driver's profile that messages are sent for. */
    public DriverProfile profile;
    public String token;

    public Locale getLocale() {
        return Locale.getDefault();
    }

    /** Sets the session's token (null drops it); gives the one it had. */
    public String clearToken(String next) {
        String previous = token;
        token = next;
        return previous;
    }

    public NumberFormat getNumberFormat() {
        return NumberFormat.getInstance(getLocale());
    }

    public DateFormat getDateFormat() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
    }

    public DateFormat getTimeFormat() {
        return DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());
    }

    /** Amounts in the profile's currency when it has one. */
    public NumberFormat getCurrencyFormat() {
        NumberFormat format = NumberFormat.getCurrencyInstance(getLocale());
        if (profile != null && profile.currency != null) {
            format.setCurrency(Currency.getInstance(profile.currency.code));
        }
        return format;
    }

    public DistanceFormatter getDistanceFormat() {
        return new DistanceFormatter(getLocale());
    }

    public PluralRules getPluralRules() {
        return PluralRules.forLocale(getLocale());
    }
}
