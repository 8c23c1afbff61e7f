package sources;

import components.ViewComponent;

/**
 * The source of the driver's status header: the component that holds the ride session.
 */
public final class SelectionSource {
    public final ViewComponent component;

    public SelectionSource(ViewComponent component) {
        this.component = component;
    }
}
