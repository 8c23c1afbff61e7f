package state;

import events.PresenterEvent;

/**
 * An event of the order and offer screens: its type (the presenters dispatch on its ordinal) and
 * the value that goes with it (null when none).
 */
public class StateEvent implements PresenterEvent {
    public final Enum type;
    public final Object payload;

    public StateEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
