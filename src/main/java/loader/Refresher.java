package loader;

/**
 * Refreshes cached data through the store found in its container.
 */
public final class Refresher {

    public final Object container;

    public Refresher(Object container) {
        this.container = container;
    }
}
