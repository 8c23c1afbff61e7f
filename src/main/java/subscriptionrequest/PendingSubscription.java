package subscriptionrequest;

import model.Address;

/**
 * A chat subscription asked for and not yet confirmed.
 */
public final class PendingSubscription {
    public final Address id;

    public PendingSubscription(Address id) {
        this.id = id;
    }
}
