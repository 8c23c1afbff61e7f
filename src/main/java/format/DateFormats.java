package format;

import android.content.res.Resources;

import java.text.DateFormat;

/**
 * The formats of dates in the driver's language: time, the time of day (hours and minutes).
 */
public final class DateFormats {
    public final DateFormat time;

    public DateFormats(Resources resources) {
        this.time = DateFormat.getTimeInstance(DateFormat.SHORT, resources.getConfiguration().getLocales().get(0));
    }
}
