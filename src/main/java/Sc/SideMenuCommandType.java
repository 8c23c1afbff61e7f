package Sc;

/**
 * What a side menu command tells the view to do.
 */
public enum SideMenuCommandType {
}
