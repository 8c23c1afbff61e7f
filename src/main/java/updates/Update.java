package updates;

import core.Action;

/**
 * An update of an offer screen: its UpdateType and the value that goes with it.
 */
public final class Update extends Action {

    public Update(UpdateType type, Object payload) {
        super(type, payload);
    }
}
