package app.offer;

/**
 * A detail of an offer that a screen event hands its presenter, holding the value that the driver
 * chose.
 */
public final class OfferDetails {
    public final Object value;

    public OfferDetails(Object value) {
        this.value = value;
    }
}
