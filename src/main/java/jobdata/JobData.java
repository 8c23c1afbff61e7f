package jobdata;

import java.util.TimeZone;

import protocol.Address;

/**
 * When a scheduled job takes place: its start in epoch milliseconds, and the time zone it is
 * given in; and where: its route, from the pickup through any stops to the destination.
 */
public interface JobData {

    long scheduledTime();

    TimeZone timeZone();

    /** The first point of the route. */
    Address pickup();

    /** The last point of the route, or null when the route has only its pickup. */
    Address destination();

    /** The number of points of the route, pickup and destination included. */
    int routePointCount();
}
