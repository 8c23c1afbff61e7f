package app.action;

/**
 * A route action that the user asked for, with its payload (null when none).
 */
public final class RouteActionRequest extends TypedPayload {

    public RouteActionRequest(RouteAction type, Object payload) {
        super(type, payload);
    }
}
