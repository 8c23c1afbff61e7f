package sources;

import components.ViewComponent;

/**
 * The source of the offer list's requests: the component that holds the ride session.
 */
public final class ListSource {
    public final ViewComponent component;

    public ListSource(ViewComponent component) {
        this.component = component;
    }
}
