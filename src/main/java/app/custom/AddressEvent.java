/*
 * Pairs an AddressEventType kind with an untyped value as a TypedEvent.
 */
package app.custom;

import app.view.TypedEvent;

public final class AddressEvent extends TypedEvent<AddressEventType> {

    public AddressEvent(AddressEventType type, Object value) {
        super(type, value);
    }
}
