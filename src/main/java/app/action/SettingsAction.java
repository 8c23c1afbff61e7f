package app.action;

/**
 * The actions of the settings screen.
 */
public enum SettingsAction {
}
