package events;

/**
 * What the driver did on the settings side menu; DriverMenuPresenter routes by ordinal.
 */
public enum SideMenuEventType {
    ITEM_CLICKED,
    CLOSE
}
