package prefs;

import app.prefs.PreferenceStore;

/**
 * Counters kept as texts in the driver's preferences.
 */
public final class CounterPreferences {
    public final PreferenceStore store;

    public CounterPreferences(PreferenceStore store) {
        this.store = store;
    }

    /** The counter of the key; 0 when none is stored or the stored text is not a number. */
    public int getInt(String key) {
        String stored = store.get(key);
        if (stored == null) {
            return 0;
        }
        try {
            return Integer.parseInt(stored);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
