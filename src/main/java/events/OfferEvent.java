package events;

/**
 * What a row of the order's list shows: its kind and the value that goes with it (null when
 * none).
 */
public final class OfferEvent {
    public final Object kind;
    public final Object payload;

    public OfferEvent(Object kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
