package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's fetch metadata (no Firebase here): the last fetch status,
 * kept in the preferences where the app keeps the last fetch time, and the count of real-time
 * streams that failed in a row.
 */
public final class FetchMetadata {
    public static final Date INITIAL_BACKOFF_TIME = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;
    /** The real-time streams that failed in a row; the next backoff grows with them. */
    public int failedStreams;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Status 2: the last fetch was throttled. */
    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    /** Status 1: the last fetch failed. */
    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** Nothing here waits for the backoff's end, so only the count of failed streams is kept. */
    public void setRealtimeBackoff(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            this.failedStreams = failedStreams;
        }
    }
}
