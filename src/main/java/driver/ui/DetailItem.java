package driver.ui;

import android.app.Activity;

import items.TextItemBase;

/**
 * The order's detail line on the driver's main screen.
 */
public final class DetailItem extends TextItemBase {

    public DetailItem(Activity activity, int id) {
        super(activity, id);
    }
}
