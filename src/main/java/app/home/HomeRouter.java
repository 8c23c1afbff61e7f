package app.home;

import Z8.BaseComponent;
import Z8.Repository;

import app.core.AppContext;

import ba.NavigationHost;

import ub.ScreenContext;

/**
 * Opens the flows of the home screen (the wallet, payouts, the account, orders and links) in its
 * app context: the feature components that the menus open their flows with are these, and their
 * context is the app's.
 */
public abstract class HomeRouter extends BaseComponent {
    public final AppContext appContext;

    protected HomeRouter(Repository repository, ScreenContext context, NavigationHost dependency) {
        super(repository, context, dependency);
        this.appContext = (AppContext) context;
    }
}
