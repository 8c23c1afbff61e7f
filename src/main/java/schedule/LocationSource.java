package schedule;

import updates.UpdateSource;

/**
 * The driver's location updates, while the source runs.
 */
public final class LocationSource {
    public final UpdateSource updates = new UpdateSource();
    public boolean running = true;
}
