package driver.ui;

import android.app.Activity;

import items.TextItemBase;

/**
 * The driver's rating on the main screen.
 */
public final class RatingItem extends TextItemBase {

    public RatingItem(Activity activity, int id) {
        super(activity, id);
    }
}
