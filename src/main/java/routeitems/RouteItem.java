package routeitems;

import routing.Route;

/**
 * A route as a list shows it; EMPTY has no route.
 */
public final class RouteItem {
    public static final RouteItem EMPTY = new RouteItem(null);

    public final Route route;

    public RouteItem(Route route) {
        this.route = route;
    }
}
