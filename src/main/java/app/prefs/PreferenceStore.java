package app.prefs;

import android.content.SharedPreferences;

import app.storage.KeyValueStore;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The driver's settings, kept in shared preferences.
 */
public final class PreferenceStore implements KeyValueStore {
    public final SharedPreferences preferences;
    /** Writes each value at once; its callers then tell the key's subject. */
    public final Editor editor = new Editor();
    /** A subject registered for a key hears the values written under it. */
    public final Map<String, Subject<Optional<String>>> subjects = new HashMap<>();

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The value stored under the key; null when none is. */
    public String get(String key) {
        return preferences.getString(key, null);
    }

    /** The value stored under the key; fallback when none is. */
    public String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
        Subject<Optional<String>> subject = subjects.get(key);
        if (subject != null) {
            subject.onNext(Optional.empty());
        }
    }

    @Override
    public void put(String key, String value) {
        editor.putString(key, value);
        Subject<Optional<String>> subject = subjects.get(key);
        if (subject != null) {
            subject.onNext(Optional.ofNullable(value));
        }
    }

    public final class Editor {
        public Editor putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
            return this;
        }
    }
}
