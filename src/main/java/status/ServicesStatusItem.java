package status;

import android.app.Activity;

import items.ViewItemBase;

/**
 * The frame of a screen that shows the state of the location services: checking, failed or on.
 */
public final class ServicesStatusItem extends ViewItemBase {

    public ServicesStatusItem(Activity activity, int id) {
        super(activity, id);
    }
}
