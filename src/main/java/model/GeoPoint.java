package model;

/**
 * A named place at a point.
 */
public final class GeoPoint {

    public final RoutePoint point;
    public final String name;

    public GeoPoint(RoutePoint point, String name) {
        this.point = point;
        this.name = name;
    }
}
