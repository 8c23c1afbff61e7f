package I9;

/**
 * Provides one instance, the same on every call.
 */
public final class InstanceProvider {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
