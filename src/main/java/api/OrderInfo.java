package api;

import model.Address;

/**
 * Which order a request is about.
 */
public final class OrderInfo implements java.io.Serializable {
    public final Address orderId;

    public OrderInfo(Address orderId) {
        this.orderId = orderId;
    }
}
