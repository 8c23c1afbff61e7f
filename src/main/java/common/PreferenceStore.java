package common;

import android.content.Context;
import android.preference.PreferenceManager;

import app.storage.Storage;

/**
 * The app's permanent storage, opened from a context: its default shared preferences.
 */
public final class PreferenceStore extends Storage {

    public PreferenceStore(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
