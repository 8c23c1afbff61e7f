/*
 * Holds the FirebaseAnalytics instance given at construction as the app's analytics handle, with
 * no methods of its own.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import pipeline.AnalyticsHandle;

/**
 * Analytics reported to Firebase Analytics.
 */
public final class FirebaseTracker implements AnalyticsHandle {
    public final FirebaseAnalytics analytics;

    public FirebaseTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
