package sync;

/**
 * The connection that the sync runs over; null while there is none. Guarded by the manager.
 */
public final class ConnectionManager {
    public Object activeConnection;
}
