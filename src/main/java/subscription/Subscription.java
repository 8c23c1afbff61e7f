package subscription;

import model.Address;

/**
 * A chat subscription that the server confirmed.
 */
public final class Subscription {
    public final Address id;

    public Subscription(Address id) {
        this.id = id;
    }
}
