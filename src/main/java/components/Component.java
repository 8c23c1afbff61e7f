package components;

/**
 * The components of a screen of a screen.ScreenPresenter: its navigation, its switch and button
 * and its dialog, which the screen's layout holds; a subclass adds the screen's own.
 */
public abstract class Component {
    public final ComponentHost host;
    public final NavigationComponent navigator = new NavigationComponent();
    public final ToggleComponent toggle = new ToggleComponent(this, null);
    public final ActionComponent button = new ActionComponent(this, null);
    public final DialogComponent dialog = new DialogComponent(this, null);

    protected Component(ComponentHost host) {
        this.host = host;
    }
}
