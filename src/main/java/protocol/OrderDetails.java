package protocol;

/**
 * What the driver chose for the orders to get, as the server keeps it.
 */
public abstract class OrderDetails extends Message {
    /** The working radius that the driver set, in metres; null while none is. */
    public Long workingRadius;
}
