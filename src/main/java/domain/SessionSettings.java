package domain;

/**
 * What an order allows the driver: whether the passenger can be messaged.
 */
public final class SessionSettings {
    public final boolean messagingEnabled;

    public SessionSettings(boolean messagingEnabled) {
        this.messagingEnabled = messagingEnabled;
    }
}
