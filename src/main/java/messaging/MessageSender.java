package messaging;

import android.content.Context;

import com.lanviren.taxi.driver.R;

import app.wallet.BalanceFormatter;

import formats.DurationFormatter;

import formatting.Formatters;

import formatters.PlaceFormatter;
import formatters.ValueFormatter;

import java.util.Locale;
import java.util.TimeZone;

import texts.Labels;

/**
 * Gives what messages to the user are made of: the texts and the formatters of the current locale.
 */
public final class MessageSender implements Formatters {
    public final Texts texts;
    public final Locale locale;

    public MessageSender(Context context) {
        this.texts = new Texts(context.getResources());
        this.locale = context.getResources().getConfiguration().getLocales().get(0);
    }

    public Texts strings() {
        return texts;
    }

    public Texts getStrings() {
        return texts;
    }

    public Texts texts() {
        return texts;
    }

    public Labels labels() {
        return new Labels(texts.resources);
    }

    public PlaceFormatter placeFormatter() {
        return new PlaceFormatter();
    }

    public ValueFormatter valueFormatter() {
        return new ValueFormatter(locale);
    }

    public DateFormats dateFormats() {
        return new DateFormats(locale);
    }

    /** As dateFormats(). */
    public DateFormats formats() {
        return dateFormats();
    }

    /** The date formats of the locale, showing times in the zone given. */
    public DateFormats dates(TimeZone zone) {
        return new DateFormats(locale, zone);
    }

    public BalanceFormatter money() {
        return new BalanceFormatter();
    }

    /** The distance formatter of the locale given, or of the app's locale when null. */
    public formatting.DistanceFormatter distanceFormatter(Locale locale) {
        return new formatting.DistanceFormatter(locale == null ? this.locale : locale);
    }

    /** The distance formatter of the app's locale, for the offers' pickup lines. */
    public formatting.DistanceFormatter units() {
        return distanceFormatter(null);
    }

    /** Whole numbers with the locale's grouping, such as a count of stops: "1,250". */
    public java.text.NumberFormat numberFormat() {
        return java.text.NumberFormat.getIntegerInstance(locale);
    }

    /** Numbers with the locale's decimals, such as a price multiplier: "1.5". */
    public java.text.NumberFormat numberFormatter() {
        return java.text.NumberFormat.getNumberInstance(locale);
    }

    /** As durations(). */
    public DurationFormatter durationFormatter() {
        return durations();
    }

    public DurationFormatter durations() {
        return new DurationFormatter();
    }

    /** The word for a number of a route's stops. */
    public Plurals stopPlurals() {
        return new Plurals(texts.resources, R.plurals.texts_stops);
    }
}
