package geo;

import common.GeoUtils;

import model.ConfigSnapshot;

/**
 * Distances between location fixes.
 */
public final class LocationMath {
    private LocationMath() {
    }

    /** The distance between two fixes in metres. */
    public static double distance(ConfigSnapshot from, ConfigSnapshot to) {
        return GeoUtils.distanceMeters(from, to);
    }
}
