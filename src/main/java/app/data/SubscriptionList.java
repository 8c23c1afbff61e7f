package app.data;

import java.util.List;

import protocol.Message;

/**
 * The subscriptions that the driver can take, as the server sent them: their names.
 */
public final class SubscriptionList extends Message {
    public final List subscriptions;

    public SubscriptionList(List subscriptions) {
        this.subscriptions = subscriptions;
    }
}
