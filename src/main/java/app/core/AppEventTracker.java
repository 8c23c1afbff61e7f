/*
 * Logs named events to Firebase Analytics only when bit 1 of the destination mask is set, merging
 * properties and extras into one Bundle of string parameters.
 */
package app.core;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.tracking.EventTracker;

/**
 * The app's event tracker: destination 1 is Firebase Analytics, which gets the properties and the
 * extras together as the event's parameters.
 */
public final class AppEventTracker implements EventTracker {
    public static final int ANALYTICS = 1;

    public final FirebaseAnalytics analytics;

    public AppEventTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(int destinations, String name, Map<String, Object> properties, Map<String, Object> extras) {
        // This is a bit test: a mask of 3 passes, while a mask of 2 returns without logging.
        if ((destinations & ANALYTICS) == 0) {
            return;
        }
        Bundle params = new Bundle();
        putAll(params, properties);
        // Extras are put after properties, so an extra with the same key overwrites the property's
        // value.
        putAll(params, extras);
        analytics.logEvent(name, params);
    }

    private static void putAll(Bundle params, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Each value is stored as its String.valueOf text, so a null value becomes "null" and
            // 42 becomes "42".
            params.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
