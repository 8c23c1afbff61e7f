package calendar;

import schedule.CalendarEvent;

import system.CalendarProvider;

/**
 * Adds the driver's planned orders to the calendar (kind 14: the main screen's).
 */
public final class CalendarHelper {
    public final CalendarProvider provider;
    public final int kind;

    public CalendarHelper(CalendarProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    /** Adds the event; nothing happens without one. */
    public void addEvent(CalendarEvent event) {
        if (event != null) {
            provider.insert(event);
        }
    }
}
