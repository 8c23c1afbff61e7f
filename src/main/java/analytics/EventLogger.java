package analytics;

import android.util.Log;

/**
 * Records the driver's actions by name in the app's log.
 */
public final class EventLogger {
    public static final String TAG = "Events";

    private EventLogger() {
    }

    public static void log(String event) {
        Log.i(TAG, event);
    }
}
