package profile;

/**
 * The items of the profile menu; DriverMenuPresenter routes clicks and the item binder picks icons
 * and labels by ordinal.
 */
public enum ProfileMenuItem {
    USER_INFO,
    VEHICLE_INFO,
    DOCUMENTS,
    WORK_PROFILE,
    LOGOUT,
    DELETE_ACCOUNT
}
