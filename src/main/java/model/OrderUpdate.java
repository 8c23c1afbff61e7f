package model;

import protocol.Message;

/**
 * A change of an order that the server pushes.
 */
public final class OrderUpdate extends Message {

    public OrderUpdate() {
        id = 961;
    }
}
