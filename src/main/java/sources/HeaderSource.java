package sources;

import components.ViewComponent;

/**
 * The source of the screen header's connection state: the component that holds the ride session.
 */
public final class HeaderSource {
    public final ViewComponent component;

    public HeaderSource(ViewComponent component) {
        this.component = component;
    }
}
