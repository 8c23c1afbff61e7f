package sources;

import components.ViewComponent;

/**
 * The source of the driver's status.
 */
public class StatusSource {

    public final ViewComponent component;

    public StatusSource(ViewComponent component) {
        this.component = component;
    }
}
