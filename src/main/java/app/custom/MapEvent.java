/*
 * Pairs a MapEventType kind with an untyped value as a TypedEvent.
 */
package app.custom;

import app.view.TypedEvent;

public final class MapEvent extends TypedEvent<MapEventType> {

    public MapEvent(MapEventType type, Object value) {
        super(type, value);
    }
}
