package app.sidemenu;

/**
 * What the driver did in the side menu; SideMenuPresenter routes by ordinal.
 */
public enum SideMenuEventType {
    /** An item was tapped; the payload is its SideMenuItem. */
    ITEM_CLICKED,
    /** The menu was opened or closed; the payload is whether it is open. */
    MENU_OPENED
}
