package menu;

/**
 * The items of the settings side menu; DriverMenuPresenter routes clicks by ordinal.
 */
public enum SideMenuItem {
    SUBSCRIPTION_DETAILS,
    CHANNELS,
    BACKGROUND_RESTRICTIONS,
    FLOATING_BUTTON,
    GET_IN_TOUCH;

    /** Whether the item's switch is on; only FLOATING_BUTTON has one. */
    public boolean enabled;
}
