package model;

/**
 * A point of a route. Two points are equal when their coordinates and labels are.
 */
public final class RoutePoint {

    public double latitude;
    public double longitude;
    public String label;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoutePoint)) {
            return false;
        }
        RoutePoint point = (RoutePoint) other;
        return Double.compare(latitude, point.latitude) == 0 && Double.compare(longitude, point.longitude) == 0
                && java.util.Objects.equals(label, point.label);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(latitude, longitude, label);
    }
}
