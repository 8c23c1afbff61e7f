package components;

/**
 * Where a screen goes: the route that it is to open, or null when it is to go back.
 */
public final class NavigationComponent {
    public final Relay route = new Relay();

    public void navigate(Object route) {
        this.route.post(route);
    }

    public void back() {
        route.post(null);
    }
}
