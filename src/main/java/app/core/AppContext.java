package app.core;

import app.config.RemoteConfig;

import ub.ScreenContext;

/**
 * The context that the app's flows are built in, with the services that they read: the signed-in
 * driver's profile (null while no driver is signed in) and the app's config.
 */
public final class AppContext implements ScreenContext {
    public Object profile;
    public final RemoteConfig config;

    public AppContext(Object profile, RemoteConfig config) {
        this.profile = profile;
        this.config = config;
    }
}
