package api;

import java.util.List;

/**
 * The directions server's answer: a status ("OK" when routes were found) and the routes.
 */
public final class RouteResponse {
    public final String status;
    public final List<Route> routes;

    public RouteResponse(String status, List<Route> routes) {
        this.status = status;
        this.routes = routes;
    }
}
