package app.factory;

import Z8.Repository;

import ba.NavigationHost;

import ub.ScreenContext;

/**
 * A component as the presenter factories and navigators read it: its screen context, and its
 * navigation dependency under the name router.
 */
public abstract class ServiceContainer extends app.home.HomeRouter {
    public final NavigationHost router;

    protected ServiceContainer(Repository repository, ScreenContext context, NavigationHost router) {
        super(repository, context, router);
        this.router = router;
    }
}
