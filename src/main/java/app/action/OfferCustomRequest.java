package app.action;

/**
 * A custom offer action that the user asked for, with its payload (null when none).
 */
public final class OfferCustomRequest extends TypedPayload {

    public OfferCustomRequest(OfferCustomAction type, Object payload) {
        super(type, payload);
    }
}
