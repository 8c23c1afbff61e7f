package routing;

import java.util.List;

/**
 * The routing service's answer: the routes found, or null.
 */
public final class RoutesResponse {
    public List<Route> routes;
}
