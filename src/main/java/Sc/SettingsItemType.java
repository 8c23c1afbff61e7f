package Sc;

/**
 * The types of the settings screen's entries.
 */
public enum SettingsItemType {
}
