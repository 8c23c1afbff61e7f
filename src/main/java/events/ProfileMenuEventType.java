package events;

/**
 * What the driver did on the profile menu; DriverMenuPresenter routes by ordinal.
 */
public enum ProfileMenuEventType {
    CLOSE,
    LOGOUT_CONFIRMED,
    DELETE_PROFILE_CONFIRMED,
    ITEM_CLICKED
}
