package common;

import java.util.TimeZone;

public final class CommonUtils {

    private static TimeZone defaultZone;

    private CommonUtils() {
    }

    /**
     * The device's time zone, as one shared instance for as long as the device stays in it, so
     * that a job given in that zone can be told by identity.
     */
    public static synchronized TimeZone defaultTimeZone() {
        TimeZone current = TimeZone.getDefault();
        if (defaultZone == null || !defaultZone.getID().equals(current.getID())) {
            defaultZone = current;
        }
        return defaultZone;
    }
}
