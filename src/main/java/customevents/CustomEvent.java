package customevents;

import core.Action;

/**
 * A custom change of the extended form screen, carried by a CUSTOM event.
 */
public final class CustomEvent extends Action {

    public CustomEvent(ActionKind type, Object payload) {
        super(type, payload);
    }
}
