package api;

import model.Address;

/**
 * Which order a request is about.
 */
public final class OrderInfo {
    public final Address orderId;

    public OrderInfo(Address orderId) {
        this.orderId = orderId;
    }
}
