package fallback;

import components.ViewComponent;

/**
 * What the factory provider builds for a kind that it has no other product for: it holds the
 * component that holds the ride session.
 */
public final class FallbackFactory {
    public final ViewComponent component;

    public FallbackFactory(ViewComponent component) {
        this.component = component;
    }
}
