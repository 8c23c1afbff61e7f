package items;

import android.app.Activity;

/**
 * The row of a payment's status, shown or hidden.
 */
public final class StatusItem extends SimpleItemBase {

    public StatusItem(Activity activity, int id) {
        super(activity, id);
    }
}
