package calendar;

/**
 * An event to add to the device's calendar: its title, place, description and start time (epoch
 * milliseconds, null when unknown).
 */
public final class CalendarEvent {
    public final String title;
    public final String place;
    public final String details;
    public final Long startTime;

    public CalendarEvent(String title, String place, String details, Long startTime) {
        this.title = title;
        this.place = place;
        this.details = details;
        this.startTime = startTime;
    }
}
