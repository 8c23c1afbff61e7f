/*
 * Turns a session event into one line of JSON with its type, session id and timestamp in
 * milliseconds; the encoder is the class's only use, so it cannot be instantiated.
 */
package sessions;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvents {

    /**
     * Writes a session event as one line of JSON.
     */
    public static final Encoder SESSION_EVENT_ENCODER = event -> {
        try {
            return new JSONObject()
                    .put("event_type", event.eventType)
                    .put("session_id", event.sessionId)
                    .put("timestamp_ms", event.timestampMillis)
                    .toString();
        } catch (JSONException e) {
            // Encoder.encode declares no checked exception, so the lambda has to rethrow
            // JSONException as an unchecked one.
            throw new IllegalStateException(e);
        }
    };

    private SessionEvents() {
    }

    public interface Encoder {
        String encode(SessionEvent event);
    }
}
