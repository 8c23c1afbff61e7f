package navigation;

import routing.Route;

/**
 * The route of a ride, null while there is none.
 */
public final class RouteHolder {
    public Route route;
}
