package app.tracking;

import java.util.Map;

/**
 * Sends the app's analytics events.
 */
public interface EventTracker {

    /**
     * Sends the event to each destination whose bit is set in destinations, with its properties
     * and extras.
     */
    void logEvent(int destinations, String name, Map<String, Object> properties, Map<String, Object> extras);
}
