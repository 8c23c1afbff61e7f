/*
 * An RxJava Action that empties the map it was given when run; both type branches call clear, so
 * any type value has the same effect.
 */
package app.chat.state;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

public final class ClearingAction implements Action {

    /**
     * The caller's map is stored by reference and cleared in place.
     */
    public final Map map;

    public final int type;

    public ClearingAction(Map map, int type) {
        this.type = type;
        this.map = map;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.type) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }
}
