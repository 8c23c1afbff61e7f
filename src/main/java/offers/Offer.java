package offers;

/**
 * An offer made to the driver for one order.
 */
public class Offer {

    public final long orderId;

    public Offer(long orderId) {
        this.orderId = orderId;
    }

    public boolean isForOrder(long orderId) {
        return this.orderId == orderId;
    }
}
