package app.actions;

/**
 * Things a dialog can add.
 */
public enum AddAction {
    ADD_CREDIT,
    ADD_TO_CALENDAR
}
