package prefs;

import logging.Logger;

/**
 * Reads and writes the values that the app keeps across starts.
 */
public final class PreferenceAccessor {

    public static final Logger logger = Logger.getLogger(PreferenceAccessor.class);

    private PreferenceAccessor() {
    }
}
