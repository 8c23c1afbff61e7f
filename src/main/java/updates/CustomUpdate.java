package updates;

import core.Action;

/**
 * An update of the instant-booking screen, carried by an Update of type CUSTOM.
 */
public final class CustomUpdate extends Action {

    public CustomUpdate(CustomUpdateType type, Object payload) {
        super(type, payload);
    }
}
