package routing;

/**
 * A route that the routing service found.
 */
public class Route {
}
