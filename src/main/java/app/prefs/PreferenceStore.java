package app.prefs;

import android.content.SharedPreferences;

import app.storage.KeyValueStore;

/**
 * The driver's settings, kept in shared preferences.
 */
public final class PreferenceStore implements KeyValueStore {
    public final SharedPreferences.Editor editor;

    public PreferenceStore(SharedPreferences preferences) {
        this.editor = preferences.edit();
    }

    @Override
    public void put(String key, String value) {
        editor.putString(key, value).apply();
    }
}
