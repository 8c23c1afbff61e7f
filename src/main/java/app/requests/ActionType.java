package app.requests;

/**
 * Actions that a form dialog sends to its presenter.
 */
public enum ActionType {
    GOTO_APP_SETTINGS,
    SHOW_DOCUMENT_IMAGE,
    OBTAIN_IMAGE,
    DELETE_DOCUMENT,
    LOGOUT_CONFIRMED,
    CUSTOM
}
