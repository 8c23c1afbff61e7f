package order;

/**
 * What the location cache keeps: the offer that the current location was taken for.
 */
public final class SessionEvent {
    public final Object offer;

    public SessionEvent(Object offer) {
        this.offer = offer;
    }

    /** Null when the event has none. */
    public Object getOffer() {
        return offer;
    }
}
