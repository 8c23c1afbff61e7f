package app.analytics;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

import app.tracking.EventTracker;
import logging.Logger;

/**
 * Sends analytics events through the tracker that the app sets in trackerSupplier; without one,
 * events are dropped.
 */
public final class Analytics {
    public static Supplier<?> trackerSupplier;
    public static final Logger logger = Logger.forClass(Analytics.class);

    private Analytics() {
    }

    public static void track(String name) {
        EventTracker tracker = tracker();
        if (tracker != null) {
            tracker.logEvent(1, name, Collections.emptyMap(), Collections.emptyMap());
        }
    }

    public static void logEvent(String name) {
        track(name);
    }

    public static void log(String name) {
        track(name);
    }

    /** As logEvent with a parameter. */
    public static void track(String name, analytics.EventParams params) {
        trackWithOptions(name, params);
    }

    public static void logEvent(String name, analytics.EventParams params) {
        trackWithOptions(name, params);
    }

    /** An event with its one parameter. */
    public static void trackWithOptions(String name, analytics.EventParams params) {
        EventTracker tracker = tracker();
        if (tracker != null) {
            tracker.logEvent(1, name, params.toMap(), Collections.emptyMap());
        }
    }

    /**
     * Like track, but the properties are only worked out when there is a tracker to send them to.
     */
    public static void trackLazy(String name, Supplier<Map<String, Object>> properties) {
        EventTracker tracker = tracker();
        if (tracker != null) {
            tracker.logEvent(1, name, properties.get(), Collections.emptyMap());
        }
    }

    private static EventTracker tracker() {
        Supplier<?> supplier = trackerSupplier;
        return supplier != null ? (EventTracker) supplier.get() : null;
    }
}
