package sources;

import components.ViewComponent;

/**
 * The source of the map's data.
 */
public class MapSource {

    public final ViewComponent component;

    public MapSource(ViewComponent component) {
        this.component = component;
    }
}
