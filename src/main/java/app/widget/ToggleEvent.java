/*
 * A toggle event pairing a ToggleEventType with any value, stored by TypedEvent.
 */
package app.widget;

import app.view.TypedEvent;

public final class ToggleEvent extends TypedEvent<ToggleEventType> {

    public ToggleEvent(ToggleEventType type, Object value) {
        super(type, value);
    }
}
