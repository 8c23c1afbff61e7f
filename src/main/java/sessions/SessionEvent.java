package sessions;

/**
 * An event of the app's usage sessions: what happened, in which session, and when.
 */
public final class SessionEvent {

    public final String eventType;
    public final String sessionId;
    public final long timestampMillis;

    public SessionEvent(String eventType, String sessionId, long timestampMillis) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.timestampMillis = timestampMillis;
    }
}
