/*
 * A text event pairing a TextEventType with any value, stored by TypedEvent.
 */
package app.widget;

import app.view.TypedEvent;

public final class TextEvent extends TypedEvent<TextEventType> {

    public TextEvent(TextEventType type, Object value) {
        super(type, value);
    }
}
