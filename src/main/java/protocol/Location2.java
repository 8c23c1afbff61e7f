package protocol;

import payout.Location;

/**
 * The server's message about one of the driver's payout accounts (RideSessionManager keeps them in
 * activeOrders, by key); an update without details removes it.
 */
public final class Location2 extends Location {
    public Location2() {
        id = 145;
    }
}
