package sources;

import components.ViewComponent;

/**
 * The source of place searches.
 */
public class SearchSource {

    public final ViewComponent component;

    public SearchSource(ViewComponent component) {
        this.component = component;
    }
}
