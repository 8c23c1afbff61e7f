package app.entity;

/**
 * The state of the driver's subscription: whether it is active.
 */
public final class SubscriptionStatus {
    public final boolean active;

    public SubscriptionStatus(boolean active) {
        this.active = active;
    }
}
