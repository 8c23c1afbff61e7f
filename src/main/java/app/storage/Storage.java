package app.storage;

import android.content.SharedPreferences;

/**
 * The app's key-value storage, kept in shared preferences so that values outlive the process.
 */
public class Storage implements KeyValueStore {

    public final SharedPreferences preferences;
    /** The stored keys that are watched, with their subjects. */
    public final app.core2.Registry registry = new app.core2.Registry(this);

    public Storage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Removes the value stored under the key, if any. */
    public final void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Stores the value under the key, replacing any value stored there before.
     */
    @Override
    public final void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
