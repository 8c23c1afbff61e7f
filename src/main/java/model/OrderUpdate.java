package model;

import protocol.Message;

/**
 * A change of one of the driver's orders that the server pushes: the order as it now stands.
 */
public final class OrderUpdate extends Message {
    public session.SessionEvent order;

    public OrderUpdate() {
        id = 961;
    }
}
