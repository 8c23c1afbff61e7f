package offers;

/**
 * An offer made to the driver for one order.
 */
public class Offer {

    public final long orderId;

    public Offer(long orderId) {
        this.orderId = orderId;
    }

    /** Whether the driver can still take the offer; false once it is taken, declined or gone. */
    public boolean active = true;

    public boolean isActive() {
        return active;
    }

    public boolean isForOrder(long orderId) {
        return this.orderId == orderId;
    }

    /** The order that the offer comes down to: its id. */
    public long resolve() {
        return orderId;
    }
}
