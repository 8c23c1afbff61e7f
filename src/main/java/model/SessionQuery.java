package model;

import protocol.Message;

/**
 * Asks the server for the reasons to report a ride.
 */
public final class SessionQuery extends Message {
    public final Address address;

    public SessionQuery(Address address) {
        this.address = address;
        id = 132;
    }
}
