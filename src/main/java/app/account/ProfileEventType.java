package app.account;

/**
 * The kinds of ProfileEvent.
 */
public enum ProfileEventType {
    SAVE,
    GOTO_APP_SETTINGS,
    OBTAIN_IMAGE,
    LOGOUT_CONFIRMED,
    DELETE_CURRENT_AVATAR
}
