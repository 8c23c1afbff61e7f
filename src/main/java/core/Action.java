package core;

import app.flow.FlowEvent;

/**
 * A change that a form presenter shows: its type and the value that goes with it.
 */
public class Action extends FlowEvent {

    public Action(Enum type, Object payload) {
        super(type, payload);
    }
}
