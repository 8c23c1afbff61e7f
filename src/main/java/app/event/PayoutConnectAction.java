package app.event;

/**
 * What the driver does on the payout connect screen: close it, connect the Stripe account, or
 * contact the manager.
 */
public enum PayoutConnectAction {
    CLOSE,
    CONNECT,
    CONTACT_MANAGER
}
