package app.contract;

/**
 * The kinds of PermissionEvent; CombinerFactory pairs one with a value.
 */
public enum PermissionAction {
    SHOW_PROFILE_ITEMS,
    REQUEST_CONFIRM_LOGOUT
}
