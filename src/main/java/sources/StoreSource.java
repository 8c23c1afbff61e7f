package sources;

import components.ViewComponent;

/**
 * The source of the stored items: the component that holds the ride session.
 */
public final class StoreSource {
    public final ViewComponent component;

    public StoreSource(ViewComponent component) {
        this.component = component;
    }
}
