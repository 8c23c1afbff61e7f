package model;

/**
 * An offer of an order to the driver.
 */
public final class OfferRequest {
    public final RideOrder order;

    public OfferRequest(RideOrder order) {
        this.order = order;
    }

    /** The offer's details once they have come; null until then. */
    public OfferDetails details;
}
