package app.action;

/**
 * The actions of the route screen.
 */
public enum RouteAction {
}
