package ba;

/**
 * What opens the app's screens for a component.
 */
public interface NavigationHost {
}
