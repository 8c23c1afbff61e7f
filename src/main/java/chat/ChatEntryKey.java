package chat;

import payments.SubscriptionStatus;

/**
 * What a stored chat entry is kept under: its two values, its subscription status and whether it
 * is hidden from the driver.
 */
public final class ChatEntryKey {
    public final Object primaryValue;
    public final Object secondaryValue;
    public final SubscriptionStatus status;
    public final boolean hidden;

    public ChatEntryKey(Object primaryValue, Object secondaryValue, SubscriptionStatus status, boolean hidden) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.status = status;
        this.hidden = hidden;
    }
}
