package app.data;

import Z8.Repository;

import app.factory.FeatureComponent;

import ba.NavigationHost;

import ub.ScreenContext;

/**
 * The component module that holds the feature component its screens open one another with: one
 * for the module, as the screens it opened are kept in it by their request codes.
 */
public final class AppRepository {
    public final Repository repository;
    public final ScreenContext context;
    public final NavigationHost host;
    public final FeatureComponent featureComponent;

    public AppRepository(Repository repository, ScreenContext context, NavigationHost host) {
        this.repository = repository;
        this.context = context;
        this.host = host;
        this.featureComponent = new FeatureComponent(repository, context, host);
    }

    public FeatureComponent featureComponent() {
        return featureComponent;
    }
}
