package command;

/**
 * What the phone search presenter tells its view.
 */
public enum PhoneSearchCommand {
    SET_SEARCH_TYPE,
    REQUEST_INPUT_FOCUS,
    REQUEST_SEARCH_TYPE,
    REQUEST_PHONE_FROM_CONTACTS,
    SHOW_PROGRESS
}
