package app.data;

import java.util.List;

/**
 * The subscriptions that the driver can take, as the server sent them.
 */
public final class SubscriptionList {
    public final List subscriptions;

    public SubscriptionList(List subscriptions) {
        this.subscriptions = subscriptions;
    }
}
