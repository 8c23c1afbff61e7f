package custom;

import core.Event;

/**
 * A license change of the account screen, carried in a CUSTOM AccountChange.
 */
public final class CustomEvent extends Event {

    public CustomEvent(CustomCommand type, Object payload) {
        super(type, payload);
    }
}
