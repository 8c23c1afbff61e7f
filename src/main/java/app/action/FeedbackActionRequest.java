package app.action;

/**
 * A feedback action that the user asked for, with its payload (null when none).
 */
public final class FeedbackActionRequest extends TypedPayload {

    public FeedbackActionRequest(FeedbackAction type, Object payload) {
        super(type, payload);
    }
}
