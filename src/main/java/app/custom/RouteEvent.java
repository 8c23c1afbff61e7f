/*
 * Carries a RouteEventType and an untyped value, both held by TypedEvent.
 */
package app.custom;

import app.view.TypedEvent;

public final class RouteEvent extends TypedEvent<RouteEventType> {

    public RouteEvent(RouteEventType type, Object value) {
        super(type, value);
    }
}
