package proto;

import java.util.List;

import model.Address;

import protocol.Message;

/** Asks the server for the route of the order at an address. */
public final class RouteRequest extends Message {
    /** The server's answer: the route's points. */
    public static final class Route extends Message {
        public List points;
    }

    public Address address;
}
