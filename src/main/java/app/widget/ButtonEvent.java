/*
 * A button event pairing a ButtonEventType with any value, stored by TypedEvent.
 */
package app.widget;

import app.view.TypedEvent;

public final class ButtonEvent extends TypedEvent<ButtonEventType> {

    public ButtonEvent(ButtonEventType type, Object value) {
        super(type, value);
    }
}
