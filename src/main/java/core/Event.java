package core;

import app.flow.FlowEvent;

/**
 * A change that a screen presenter shows: its type and the value that goes with it.
 */
public class Event extends FlowEvent {

    public Event(Enum type, Object payload) {
        super(type, payload);
    }
}
