package settings;

/**
 * The state that a field shows: plain, confirmed or wrong.
 */
public enum SettingsState {
    NORMAL,
    SUCCESS,
    ERROR
}
