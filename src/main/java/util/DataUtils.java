package util;

import entities.DeviceLocation;

import java.util.Collections;
import java.util.List;

import model.RoutePoint;

/**
 * Read-only views and comparisons of the data that the presenters pass on.
 */
public final class DataUtils {

    private DataUtils() {
    }

    /** A read-only view of the list. */
    public static List wrap(List list) {
        return Collections.unmodifiableList(list);
    }

    /**
     * Whether two location fixes stand for the same place: the same coordinates, and the same time
     * too when withTime is set. Two nulls are the same; a null and a fix are not.
     */
    public static boolean sameSnapshot(DeviceLocation first, DeviceLocation second, boolean withTime) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.latitude == second.latitude && first.longitude == second.longitude
                && (!withTime || first.timestamp == second.timestamp);
    }

    /** Whether two route points lie at the same coordinates. */
    public static boolean sameValues(RoutePoint first, RoutePoint second) {
        return first.latitude == second.latitude && first.longitude == second.longitude;
    }
}
