package signals;

/**
 * One listener registered under a key of a registry; undoing it unregisters the listener, removes
 * its entry and releases it.
 */
public final class Registration {
    public final Registry registry;
    public final Object key;
    public final Listener listener;

    public Registration(Registry registry, Object key, Listener listener) {
        this.registry = registry;
        this.key = key;
        this.listener = listener;
    }

    /** What listens to signals; released once unregistered. */
    public interface Listener {
        void release();
    }
}
