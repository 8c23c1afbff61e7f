package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's fetch metadata (no Firebase here): the last fetch status,
 * kept in the preferences where the app keeps the last fetch time, and the count of real-time
 * streams that failed in a row.
 */
public final class FetchMetadata {
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;
    public static final Date INITIAL_BACKOFF_TIME = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;
    /** The real-time streams that failed in a row; the next backoff grows with them. */
    public int failedStreams;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", LAST_FETCH_STATUS_THROTTLED).apply();
        }
    }

    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", LAST_FETCH_STATUS_FAILURE).apply();
        }
    }

    /** Nothing here waits for the backoff's end, so only the count of failed streams is kept. */
    public void setRealtimeBackoff(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            this.failedStreams = failedStreams;
        }
    }
}
