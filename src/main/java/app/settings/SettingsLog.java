/*
 * Holds one Logger, created for this class at class load.
 */
package app.settings;

import logging.Logger;

public abstract class SettingsLog {

    public static final Logger logger = Logger.forClass(SettingsLog.class);
}
