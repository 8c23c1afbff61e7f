package features;

import calendar.CalendarEvent;

import device.CalendarService;

/**
 * Adds events to the device's calendar. Variant 14 is the pre-order that the orders screen offers
 * to add.
 */
public final class CalendarExporter {
    public final CalendarService service;
    public final int variant;

    public CalendarExporter(CalendarService service, int variant) {
        this.service = service;
        this.variant = variant;
    }

    public void addToCalendar(CalendarEvent event) {
        service.insert(event);
    }
}
