package navigation;

/**
 * The menu of a screen: its entries and the one selected.
 */
public interface ScreenMenu {
}
