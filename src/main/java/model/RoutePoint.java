package model;

import java.util.Arrays;
import java.util.Objects;

/**
 * A point of a route: its latitude and longitude in degrees (values), and its label. Two points
 * are equal when their values and labels are.
 */
public final class RoutePoint {

    public double[] values;
    public String label;
    /** The point as a named map point. */
    public GeoPoint location;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoutePoint)) {
            return false;
        }
        RoutePoint point = (RoutePoint) other;
        return Arrays.equals(values, point.values) && Objects.equals(label, point.label);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(values) + Objects.hashCode(label);
    }
}
