package records;

import geo.LocationUpdate;

/**
 * A known location and its latest value: updated when a later report changed it, stale when
 * it is older than the server's list.
 */
public final class LocationEntry {
    public final LocationUpdate location;
    public Object value;
    public boolean updated;
    public boolean stale;

    public LocationEntry(LocationUpdate location) {
        this.location = location;
        this.value = location.value;
    }
}
