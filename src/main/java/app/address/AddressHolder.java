package app.address;

import app.model.OrderData;

/**
 * Holds the order data of the address picked.
 */
public final class AddressHolder {
    public OrderData result;
}
