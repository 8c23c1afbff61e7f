package app.factory;

import Z8.BaseComponent;
import Z8.Repository;

import ub.ScreenContext;

import ba.NavigationHost;

/**
 * Declares no fields of its own. The context and dependency read by the suppliers come from
 * BaseComponent.
 */
public final class FeatureComponent extends BaseComponent {
    public FeatureComponent(Repository repository, ScreenContext screenContext, NavigationHost navigationHost) {
        super(repository, screenContext, navigationHost);
    }
}
