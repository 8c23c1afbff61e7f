package m9;

import O7.AppSettings;

/**
 * Holds the settings that the app's settings provider gave.
 */
public final class SettingsHolder {
    public final AppSettings settings;

    public SettingsHolder(AppSettings settings) {
        this.settings = settings;
    }
}
