package mainview;

/**
 * What the main screen's side menu shows: its title, the badge and alert on the menu, and the SOS
 * button with its label.
 */
public final class SideMenuState {
    public final StateField badgeVisible = new StateField();
    public final StateField alertVisible = new StateField();
    public final StateField title = new StateField();
    public final StateField sosLabel = new StateField();
    public final StateField sosButton = new StateField();
}
