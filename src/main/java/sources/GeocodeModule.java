package sources;

import components.ViewComponent;

/**
 * The source that geocoding reads: the component that holds the ride session.
 */
public final class GeocodeModule {
    public final ViewComponent component;

    public GeocodeModule(ViewComponent component) {
        this.component = component;
    }
}
