package base;

import di.ScreenParamsSource;

import repository.AccountApi;

import app.domain.usecase.RideSessionManager;

import ub.ScreenContext;

/**
 * What a screen's presenter is built in and takes from the app: the driver's stored profile (null
 * while there is none), the source of the screen's view params and the account server.
 */
public final class PresenterComponent implements ScreenContext {

    /** Where the screen's views are built. */
    public static final class Views {
        public final ScreenParamsSource paramsSource = new ScreenParamsSource();
    }

    public Object driverProfile;
    public final Views views = new Views();
    public final AccountApi accounts;
    /** The driver's session that the screens built here work in; null until one is open. */
    public RideSessionManager session;

    public PresenterComponent(Object driverProfile, AccountApi accounts) {
        this.driverProfile = driverProfile;
        this.accounts = accounts;
    }

    @Override
    public RideSessionManager session() {
        return session;
    }
}
