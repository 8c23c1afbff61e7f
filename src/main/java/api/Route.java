package api;

import entities.GeoPoint;

import java.util.List;

/**
 * A route: its points and its length in metres.
 */
public final class Route {
    public final List<GeoPoint> points;
    public final float lengthMeters;

    public Route(List<GeoPoint> points, float lengthMeters) {
        this.points = points;
        this.lengthMeters = lengthMeters;
    }
}
