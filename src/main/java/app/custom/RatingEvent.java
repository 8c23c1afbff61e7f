/*
 * Carries a RatingEventType and an untyped value, both held by TypedEvent.
 */
package app.custom;

import app.view.TypedEvent;

public final class RatingEvent extends TypedEvent<RatingEventType> {

    public RatingEvent(RatingEventType type, Object value) {
        super(type, value);
    }
}
