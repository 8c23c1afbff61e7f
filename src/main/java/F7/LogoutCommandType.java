package F7;

/**
 * Commands of the documents form that can log the driver out.
 */
public enum LogoutCommandType {
    SHOW_BACK_AS_CROSS,
    SET_EDIT_MODE,
    SET_SAVE_MODE,
    CONFIRM_LOGOUT,
    SHOW_DOCUMENTS,
    ENABLE_SAVE
}
