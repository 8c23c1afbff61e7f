package driver.ui;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * The menu button of the driver's main screen.
 */
public final class MenuItem extends OnTheWayButtonBase {

    public MenuItem(Activity activity, int id) {
        super(activity, id);
    }
}
