package app.tracking;

import java.util.HashMap;

/**
 * The time of the latest record seen for each address.
 */
public final class TimestampTracker {
    public final HashMap latestByAddress = new HashMap();
}
