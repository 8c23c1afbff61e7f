package app.action;

/**
 * A offer action that the user asked for, with its payload (null when none).
 */
public final class OfferActionRequest extends TypedPayload {

    public OfferActionRequest(OfferAction type, Object payload) {
        super(type, payload);
    }
}
