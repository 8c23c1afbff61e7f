package se;

/**
 * How the driver takes an offer: when they will arrive and start (-1 when not given), the
 * offer's id, and the multiple of the fare that the driver bids (1.0 for none).
 */
public final class AcceptOfferRequest implements java.io.Serializable {
    public long arriveTime;
    public long startTime;
    public String offerId;
    public double multiplier = 1.0;
}
