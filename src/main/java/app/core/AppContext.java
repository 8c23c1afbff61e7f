package app.core;

import app.config.RemoteConfig;

import app.domain.usecase.RideSessionManager;

import app.ui.UiContext;

/**
 * The context that the app's flows are built in, with the services that they read: the signed-in
 * driver's profile (null while no driver is signed in) and the app's config.
 */
public final class AppContext implements UiContext {
    public Object profile;
    public final RemoteConfig config;
    /** The driver's session that the screens built here work in; null until one is open. */
    public RideSessionManager session;
    /** What the screens that edit the driver's account take from the app (base.BasePresenter). */
    public base.PresenterComponent accountScreens;

    public AppContext(Object profile, RemoteConfig config) {
        this.profile = profile;
        this.config = config;
    }

    @Override
    public RideSessionManager session() {
        return session;
    }
}
