package settings;

/**
 * A setting of the session that screens follow.
 */
public enum SettingKey {
    TIMEZONE,
    /** The driver's preferences that the server keeps. */
    PREFERENCES
}
