package schedule;

/**
 * An event to add to the driver's calendar: a planned order.
 */
public final class CalendarEvent {
    public final String title;
    public final String description;
    public final String comment;
    /** Epoch milliseconds; null when the order has no start time. */
    public final Long startTime;

    public CalendarEvent(String title, String description, String comment, Long startTime) {
        this.title = title;
        this.description = description;
        this.comment = comment;
        this.startTime = startTime;
    }
}
