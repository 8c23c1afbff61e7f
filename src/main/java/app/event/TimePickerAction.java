package app.event;

/** What the driver does on the time picker: cancel, change the value, or set it. */
public enum TimePickerAction {
    CANCEL,
    UPDATE,
    SET
}
