package session;

/**
 * The zone the driver works in: its key and its name.
 */
public final class WorkingZone {
    public final String key;
    public final String value;

    public WorkingZone(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
