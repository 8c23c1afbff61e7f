package review;

/**
 * Holds the component of a scope that screens are built in.
 */
public final class ScopeHolder {
    public final Object component;

    public ScopeHolder(Object component) {
        this.component = component;
    }
}
