/*
 * A choice event pairing a ChoiceEventType with any value, stored by TypedEvent.
 */
package app.widget;

import app.view.TypedEvent;

public final class ChoiceEvent extends TypedEvent<ChoiceEventType> {

    public ChoiceEvent(ChoiceEventType type, Object value) {
        super(type, value);
    }
}
