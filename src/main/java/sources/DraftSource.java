package sources;

import components.ViewComponent;

/**
 * The source of the selection drafts and their errors: the component that holds the ride session.
 */
public final class DraftSource {
    public final ViewComponent component;

    public DraftSource(ViewComponent component) {
        this.component = component;
    }
}
