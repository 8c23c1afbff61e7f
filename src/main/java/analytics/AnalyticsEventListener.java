package analytics;

import android.os.Bundle;

/**
 * Told of each message that the analytics connection hands on: its id and its extras, which hold
 * the event's name and parameters.
 */
public interface AnalyticsEventListener {

    void onAnalyticsEvent(int id, Bundle extras);
}
