package app.command;

/** What the time check's presenter tells its screen. */
public enum TimeCheckCommand {
    OPEN_TIME_SETTINGS,
    SHOW_PROGRESS,
    SHOW_INCORRECT_TYPE,
    SHOW_CORRECT_TIMEZONE,
    SHOW_INCORRECT_TIMEZONE
}
