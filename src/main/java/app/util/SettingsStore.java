package app.util;

import android.content.SharedPreferences;

/** The driver's app settings kept on the device. */
public final class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLong(String key, long fallback) {
        return preferences.getLong(key, fallback);
    }
}
