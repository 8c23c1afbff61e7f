package app.billing;

import protocol.Message;

/**
 * Asks the server for the subscriptions that the driver can take; the answer is an
 * app.data.SubscriptionList.
 */
public final class SubscriptionsRequest extends Message {
}
