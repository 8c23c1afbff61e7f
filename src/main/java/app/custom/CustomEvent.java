/*
 * Pairs a CustomEventType kind with an untyped value as a TypedEvent.
 */
package app.custom;

import app.view.TypedEvent;

public final class CustomEvent extends TypedEvent<CustomEventType> {

    public CustomEvent(CustomEventType type, Object value) {
        super(type, value);
    }
}
