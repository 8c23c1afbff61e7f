package app.storage;

import android.content.SharedPreferences;

/**
 * The app's key-value storage, kept in shared preferences so that values outlive the process.
 */
public final class Storage implements KeyValueStore {

    public final SharedPreferences preferences;

    public Storage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores the value under the key, replacing any value stored there before.
     */
    @Override
    public final void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
