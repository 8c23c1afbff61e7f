package restrictions;

import app.prefs.PreferenceStore;

/**
 * The background restrictions of the system and what the driver answered about them: allowed once
 * the driver has let the app resolve them.
 */
public final class RestrictionsManager {
    public static final String ALLOWED = "pref_restrictions_request_allowed";

    public final BackgroundRestrictions restrictions;
    public final Settings settings;

    public RestrictionsManager(BackgroundRestrictions restrictions, PreferenceStore preferences) {
        this.restrictions = restrictions;
        this.settings = new Settings(new Store(preferences));
    }

    public boolean hasRestrictions() {
        return !restrictions.getItems().isEmpty();
    }

    public boolean isAllowed() {
        return Boolean.parseBoolean(settings.store.preferences.get(ALLOWED));
    }

    public static final class Settings {
        public final Store store;

        public Settings(Store store) {
            this.store = store;
        }
    }

    public static final class Store {
        public final PreferenceStore preferences;

        public Store(PreferenceStore preferences) {
            this.preferences = preferences;
        }
    }
}
