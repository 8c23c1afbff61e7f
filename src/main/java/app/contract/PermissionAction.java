package app.contract;

/**
 * The kinds of PermissionEvent, the profile menu's commands; CombinerFactory pairs one with a value.
 */
public enum PermissionAction {
    SHOW_PROFILE_ITEMS,
    REQUEST_CONFIRM_LOGOUT,
    SHOW_PROGRESS,
    SHOW_DELETE_PROFILE_FAILURE,
    SHOW_COMPANY_NAME,
    REQUEST_DELETE_PROFILE_CONFIRMATION
}
