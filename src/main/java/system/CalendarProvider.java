package system;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import schedule.CalendarEvent;

/**
 * The device's calendar: an event is added through the calendar app, which the driver confirms. It
 * is the app's one calendar, which the orders' screen exports to as a device.CalendarService.
 */
public final class CalendarProvider extends device.CalendarService {

    public CalendarProvider(Context context) {
        super(context);
    }

    public void insert(CalendarEvent event) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.Events.DESCRIPTION, event.comment == null ? event.description : event.description + "\n" + event.comment)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (event.startTime != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startTime.longValue());
        }
        context.startActivity(intent);
    }
}
