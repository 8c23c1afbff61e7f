package flow;

/**
 * What the app update check found.
 */
public enum AppUpdateType {
    AVAILABLE_SHOW_APP_UPDATE
}
