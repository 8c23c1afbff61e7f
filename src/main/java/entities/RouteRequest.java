package entities;

import java.util.List;

/**
 * A request for routes through the waypoints, leaving at the departure time.
 */
public final class RouteRequest {
    public Long departureTime;
    public TrafficModel trafficModel;
    public List<?> waypoints;
}
