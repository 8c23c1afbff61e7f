package entity;

/**
 * An offer of an order to the driver, made at time (milliseconds).
 */
public final class OfferRequest {

    public final long time;

    public OfferRequest(long time) {
        this.time = time;
    }
}
