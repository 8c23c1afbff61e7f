package settings;

/**
 * A change of the driver's settings.
 */
public final class SettingsUpdate {
}
