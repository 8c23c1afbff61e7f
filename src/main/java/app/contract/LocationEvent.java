/*
 * Pairs a LocationAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class LocationEvent extends TypedEvent<LocationAction> {

    public LocationEvent(LocationAction type, Object value) {
        super(type, value);
    }
}
