package subscription;

/**
 * A subscription as it is stored, under its key.
 */
public final class SubscriptionEntry {
    public final Object key;

    public SubscriptionEntry(Object key) {
        this.key = key;
    }
}
