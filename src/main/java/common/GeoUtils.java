package common;

import android.location.Location;

import logging.Logger;

import model.ConfigSnapshot;
import model.GeoPoint;
import model.RoutePoint;

/**
 * Distances and points of the device's location fixes.
 */
public final class GeoUtils {
    public static final Logger log = Logger.forClass(GeoUtils.class);

    private GeoUtils() {
    }

    /** The distance between two fixes in metres; 0 when either is missing. */
    public static float distanceMeters(ConfigSnapshot from, ConfigSnapshot to) {
        if (from == null || to == null) {
            return 0f;
        }
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /** The fix as a map point, without a name. */
    public static GeoPoint toGeoPoint(ConfigSnapshot location) {
        RoutePoint point = new RoutePoint();
        point.values = new double[]{location.latitude, location.longitude};
        return new GeoPoint(point, null);
    }
}
