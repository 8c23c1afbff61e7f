package Sc;

/**
 * What a side menu command tells the view to do.
 */
public enum SideMenuCommandType {
    SET_MENU_ITEMS,
    SET_ITEMS
}
