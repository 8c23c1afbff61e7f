package entities;

/**
 * A point that a route passes through.
 */
public final class RoutePoint {
    public final GeoPoint location;

    public RoutePoint(GeoPoint location) {
        this.location = location;
    }
}
