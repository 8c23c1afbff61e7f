package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the events of push messages to analytics, each name after its prefix.
 */
public final class PushEventLogger {

    private PushEventLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String prefix, String event) {
        analytics.logEvent(prefix + event, null);
    }
}
