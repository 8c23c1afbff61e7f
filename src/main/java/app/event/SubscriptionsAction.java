package app.event;

/**
 * What the driver does on the subscriptions screen: close it, or open the guide to them.
 */
public enum SubscriptionsAction {
    CLOSE,
    OPEN_GUIDE
}
