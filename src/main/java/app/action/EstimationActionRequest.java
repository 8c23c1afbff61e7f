package app.action;

/**
 * A estimation action that the user asked for, with its payload (null when none).
 */
public final class EstimationActionRequest extends TypedPayload {

    public EstimationActionRequest(EstimationAction type, Object payload) {
        super(type, payload);
    }
}
