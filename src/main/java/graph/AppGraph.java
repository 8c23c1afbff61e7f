package graph;

import app.prefs.PreferenceStore;

/**
 * The app's dependency graph, against which presenters register their listeners: the driver's
 * stored preferences, the app-wide services, the permission requester and the logout.
 */
public class AppGraph {
    public PreferenceStore preferences;
    public final AppServices services = new AppServices();
    /** Asks the system for the location permission; a permissions.PermissionLauncher. */
    public Object permissionRequester;
    /** Ends the driver's session and goes back to sign-in. */
    public Runnable logoutAction;

    public void logout() {
        logoutAction.run();
    }
}
