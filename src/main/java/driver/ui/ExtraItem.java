package driver.ui;

import android.app.Activity;

import items.TextItemBase;

/**
 * The order's extra line on the driver's main screen, below its details.
 */
public final class ExtraItem extends TextItemBase {

    public ExtraItem(Activity activity, int id) {
        super(activity, id);
    }
}
