package base;

import di.ScreenParamsSource;

import repository.AccountApi;

/**
 * What the presenters of the screens that edit the driver's account take from the app (the app's
 * context holds it): the driver's profile as the server last sent or saved it (null while there is
 * none), the source of the screen's view params and where the profile is saved.
 */
public final class PresenterComponent {

    /** Where the screen's views are built. */
    public static final class Views {
        public final ScreenParamsSource paramsSource = new ScreenParamsSource();
    }

    public Object driverProfile;
    public final Views views = new Views();
    public final AccountApi accounts;

    public PresenterComponent(Object driverProfile, AccountApi accounts) {
        this.driverProfile = driverProfile;
        this.accounts = accounts;
    }
}
