package util;

import android.location.Location;

import entities.DeviceLocation;
import entities.GeoPoint;

/**
 * Conversions and distances of map points.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    public static GeoPoint toGeoPoint(DeviceLocation location) {
        return new GeoPoint(location.latitude, location.longitude);
    }

    /** The distance between two points in metres, written to results[0]. */
    public static void distanceBetween(GeoPoint from, GeoPoint to, float[] results) {
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
    }
}
