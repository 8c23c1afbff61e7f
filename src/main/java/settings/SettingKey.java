package settings;

/**
 * A setting of the session that screens follow.
 */
public enum SettingKey {
    TIMEZONE
}
