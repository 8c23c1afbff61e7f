/*
 * Opens the device calendar's insert screen prefilled with an event's title, place and
 * description, and with its start time when that is known.
 */
package device;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import calendar.CalendarEvent;

/**
 * The device's calendar: an event is added through the calendar app, which lets the driver
 * confirm it.
 */
public class CalendarService {
    public final Context context;

    public CalendarService(Context context) {
        this.context = context;
    }

    public void insert(CalendarEvent event) {
        // FLAG_ACTIVITY_NEW_TASK lets the stored context start the activity even when it is not an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.place)
                .putExtra(CalendarContract.Events.DESCRIPTION, event.details)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null startTime leaves out the begin time extra.
        if (event.startTime != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startTime.longValue());
        }
        context.startActivity(intent);
    }
}
