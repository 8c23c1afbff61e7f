package app.action;

/**
 * A trip action that the user asked for, with its payload (null when none).
 */
public final class TripActionRequest extends TypedPayload {

    public TripActionRequest(TripAction type, Object payload) {
        super(type, payload);
    }
}
