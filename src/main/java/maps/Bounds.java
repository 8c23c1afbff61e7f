/*
 * Grows a bounding box one location at a time. The first point makes a zero-size box, and each
 * later point widens the south and west minimums and the north and east maximums.
 */
package maps;

import java.util.List;

import model.ConfigSnapshot;

/** The smallest latitude/longitude box that holds the points (locations, model.ConfigSnapshot). */
public final class Bounds {
    public final double south;
    public final double west;
    public final double north;
    public final double east;

    public Bounds(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    /** The box of the points; null for none. */
    public static Bounds of(List<?> points) {
        Bounds bounds = null;
        for (Object point : points) {
            // Each point must be a ConfigSnapshot, or this throws ClassCastException.
            ConfigSnapshot location = (ConfigSnapshot) point;
            // A new Bounds is built per point, so points (1,5) then (3,2) give south 1, west 2,
            // north 3, east 5.
            bounds = bounds == null
                    ? new Bounds(location.latitude, location.longitude, location.latitude, location.longitude)
                    : new Bounds(Math.min(bounds.south, location.latitude), Math.min(bounds.west, location.longitude),
                            Math.max(bounds.north, location.latitude), Math.max(bounds.east, location.longitude));
        }
        return bounds;
    }
}
