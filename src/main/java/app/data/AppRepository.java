package app.data;

import Z8.Repository;

import app.factory.FeatureComponent;

import ba.NavigationHost;

import ub.ScreenContext;

/**
 * The component module that builds the feature component its screens open one another with.
 */
public final class AppRepository {
    public final Repository repository;
    public final ScreenContext context;
    public final NavigationHost host;

    public AppRepository(Repository repository, ScreenContext context, NavigationHost host) {
        this.repository = repository;
        this.context = context;
        this.host = host;
    }

    public FeatureComponent featureComponent() {
        return new FeatureComponent(repository, context, host);
    }
}
