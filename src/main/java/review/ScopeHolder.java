package review;

/**
 * Holds the component of the scope that screens are built in: the app's component, whose graph
 * holds the app-wide services (the screen component's core module, app.cache.CachedStore, is one).
 */
public class ScopeHolder {
    public Object component;
}
