package geo;

/**
 * A location that the server reports: its id and where it is.
 */
public final class LocationUpdate {
    public final String id;
    public final Object value;

    public LocationUpdate(String id, Object value) {
        this.id = id;
        this.value = value;
    }
}
