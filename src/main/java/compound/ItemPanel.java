package compound;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * A panel of the sign-in screen, found by its id.
 */
public final class ItemPanel extends OnTheWayButtonBase {

    public ItemPanel(Activity activity, int id) {
        super(activity, id);
    }
}
