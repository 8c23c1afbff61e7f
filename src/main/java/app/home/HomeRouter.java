package app.home;

import app.core.AppContext;

/**
 * Opens the flows of the home screen (the wallet, payouts, the account, orders and links) in its
 * app context.
 */
public final class HomeRouter {
    public final AppContext appContext;

    public HomeRouter(AppContext appContext) {
        this.appContext = appContext;
    }
}
