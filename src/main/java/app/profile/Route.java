package app.profile;

import java.util.List;

import protocol.Address;

/**
 * The stops of a ride after the place where it starts, in order.
 */
public final class Route {
    public final List<Address> stops;

    public Route(List<Address> stops) {
        this.stops = stops;
    }
}
