package model;

/**
 * An offer of an order to the driver.
 */
public final class OfferRequest {
    public final RideOrder order;

    public OfferRequest(RideOrder order) {
        this.order = order;
    }
}
