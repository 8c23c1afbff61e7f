package app.prefs;

import android.content.SharedPreferences;

import app.storage.KeyValueStore;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The driver's settings, kept in shared preferences. A subject registered for a key hears each
 * value stored under it.
 */
public final class PreferenceStore implements KeyValueStore {
    public final SharedPreferences.Editor editor;
    public final Map<String, Subject<Optional<String>>> subjects = new HashMap<>();

    public PreferenceStore(SharedPreferences preferences) {
        this.editor = preferences.edit();
    }

    @Override
    public void put(String key, String value) {
        editor.putString(key, value).apply();
        Subject<Optional<String>> subject = subjects.get(key);
        if (subject != null) {
            subject.onNext(Optional.ofNullable(value));
        }
    }
}
