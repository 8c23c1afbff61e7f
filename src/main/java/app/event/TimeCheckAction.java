package app.event;

/** What the driver does on the time check screen: retry the sync, or open the time settings. */
public enum TimeCheckAction {
    RETRY,
    OPEN_SETTINGS
}
