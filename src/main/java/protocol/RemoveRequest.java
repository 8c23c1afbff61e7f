package protocol;

/**
 * The details of an offer: its surcharge, null when there is none, and where the driver's
 * accepting of it stands (null before the driver accepts).
 */
public final class RemoveRequest implements java.io.Serializable {
    public Surcharge surcharge;
    public payments.SubscriptionStatus status;
}
