package se;

/**
 * How the driver takes an offer: when they will arrive and start (-1 when not given), and the
 * offer's id.
 */
public final class AcceptOfferRequest implements java.io.Serializable {
    public long arriveTime;
    public long startTime;
    public String offerId;
}
