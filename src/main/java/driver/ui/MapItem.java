package driver.ui;

import android.app.Activity;
import android.view.View;

import items.OnTheWayButtonBase;

/**
 * The container of the driver's map on the main screen.
 */
public final class MapItem extends OnTheWayButtonBase {

    public MapItem(Activity activity, int id) {
        super(activity, id);
    }

    /** Wraps a map view that the screen already holds. */
    public MapItem(View view) {
        super(view);
    }
}
