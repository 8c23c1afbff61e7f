package app.command;

/** What the time picker's presenter tells its screen. */
public enum TimePickerCommand {
    ENABLE_SET_TIME
}
