package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.ConfigSnapshot;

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
    public static boolean sameSnapshot(ConfigSnapshot first, ConfigSnapshot second, boolean withTime) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.latitude == second.latitude && first.longitude == second.longitude
                && (!withTime || first.timestamp == second.timestamp);
    }

    /** Whether two route points' values, their coordinates, are the same. */
    public static boolean sameValues(double[] first, double[] second) {
        return Arrays.equals(first, second);
    }
}
