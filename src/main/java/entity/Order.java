package entity;

import settings.OrderStatus;

/**
 * An order of the driver: its status, pickup place, details and start time (epoch milliseconds).
 * calendarNotified tells whether the driver was offered to add it to the calendar.
 */
public final class Order implements Job {
    public final String id;
    public OrderStatus status;
    public String place;
    public String details;
    public Long startTime;
    public boolean calendarNotified;

    public Order(String id) {
        this.id = id;
    }

    @Override
    public JobType type() {
        return JobType.ORDER;
    }

    public OrderStatus status() {
        return status;
    }

    public String place() {
        return place;
    }

    public String details() {
        return details;
    }

    public Long startTime() {
        return startTime;
    }
}
