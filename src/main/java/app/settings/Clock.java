package app.settings;

import app.prefs.PreferenceStore;

/**
 * The app's clock, with the counters kept in the driver's settings (each stored as a decimal string
 * under its key).
 */
public final class Clock extends utils.Clock {
    public final PreferenceStore store;

    public Clock(PreferenceStore store) {
        this.store = store;
    }

    /** The count stored under key; 0 when none (or no number) is stored. */
    public int getCount(String key) {
        String value = store.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
