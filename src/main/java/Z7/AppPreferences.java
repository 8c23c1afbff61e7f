package Z7;

import app.prefs.PreferenceStore;

/**
 * The app's own flags, kept in the driver's preferences.
 */
public final class AppPreferences {
    public final PreferenceStore store;

    public AppPreferences(PreferenceStore store) {
        this.store = store;
    }
}
