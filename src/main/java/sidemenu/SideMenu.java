package sidemenu;

/**
 * The side menu of the driver's main screen, as its presenter attaches to it.
 */
public interface SideMenu {
}
