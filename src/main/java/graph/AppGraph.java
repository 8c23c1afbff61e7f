package graph;

import app.prefs.PreferenceStore;

/**
 * The app's dependency graph, against which presenters register their listeners: the driver's
 * stored preferences, the app-wide services, the permission requester and the logout.
 */
public class AppGraph {
    public PreferenceStore preferences;
    public final AppServices services = new AppServices();
    /** The services, as the order screen names them. */
    public final AppServices providers = services;
    /** Records what the driver does (the order screen's status updates); set when the graph is built. */
    public tracking.Tracker tracker;
    /** Asks the system for the location permission; a permissions.PermissionLauncher. */
    public Object permissionRequester;
    /** Ends the driver's session and goes back to sign-in. */
    public Runnable logoutAction;

    /** Reports the app's failures. */
    public reporting.Reporter reporter;

    public reporting.Reporter reporter() {
        return reporter;
    }

    public PreferenceStore preferences() {
        return preferences;
    }

    public void logout() {
        logoutAction.run();
    }

    /** The app's component (its providers: locale, notification helper...). */
    public app.di.AppComponent component;
    /** The platform's services that the map runs on. */
    public Object platform;
    /** Where the driver's location comes from. */
    public Object locationSource;
    /** Whether the main screen lives now, as the screens that observe() give it. */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> screenAlive =
            io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false);

    public Object platform() {
        return platform;
    }

    public Object locationSource() {
        return locationSource;
    }

    /** Follows a screen's lifecycle (true while the screen lives) until it ends. */
    public io.reactivex.rxjava3.disposables.Disposable observe(io.reactivex.rxjava3.core.Observable<Boolean> lifecycle) {
        return lifecycle.subscribe(screenAlive::onNext);
    }

    /** The scheduler on which the app's work is timed. */
    public io.reactivex.rxjava3.core.Scheduler scheduler() {
        return component.createScheduler();
    }
}
