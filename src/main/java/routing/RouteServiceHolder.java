package routing;

import api.RouteService;

/**
 * Holds the service that routes are asked from.
 */
public final class RouteServiceHolder {
    public final RouteService routeService;

    public RouteServiceHolder(RouteService routeService) {
        this.routeService = routeService;
    }
}
