package settings;

import android.content.SharedPreferences;

/**
 * The app's stored settings, kept by key; the crash reporter reads them at the app's start.
 */
public class AppSettings {
    /** Where the values are kept. */
    public final SharedPreferences preferences;

    public AppSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Null when the key holds no value. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String get(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
