/*
 * Serves a scheduled offer both as a Job, always of kind OFFER, and as JobData, answering time,
 * zone and route queries directly from its fields. Only accepted can change after construction.
 */
package jobs;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import jobdata.JobData;

import protocol.Address;

/**
 * A scheduled job that is offered to the driver; accepted turns true once the driver takes it.
 * Its route runs from the pickup through any stops to the destination.
 */
public class Offer implements Job, JobData {

    public final String id;
    public final long scheduledTime;
    public final TimeZone timeZone;
    public boolean accepted;
    public final List<Address> route;

    public Offer(String id, long scheduledTime, TimeZone timeZone, boolean accepted) {
        // Without a route the list is empty, so pickup and destination are null and the point
        // count is 0.
        this(id, scheduledTime, timeZone, accepted, Collections.emptyList());
    }

    public Offer(String id, long scheduledTime, TimeZone timeZone, boolean accepted, List<Address> route) {
        this.id = id;
        this.scheduledTime = scheduledTime;
        this.timeZone = timeZone;
        this.accepted = accepted;
        this.route = route;
    }

    @Override
    public JobKind kind() {
        return JobKind.OFFER;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long scheduledTime() {
        return scheduledTime;
    }

    @Override
    public TimeZone timeZone() {
        return timeZone;
    }

    @Override
    public Address pickup() {
        return route.isEmpty() ? null : route.get(0);
    }

    @Override
    public Address destination() {
        // Needs at least two points: a one-point route [A] gives pickup A but destination null,
        // while [A, B, C] gives C.
        return route.size() < 2 ? null : route.get(route.size() - 1);
    }

    @Override
    public int routePointCount() {
        return route.size();
    }
}
