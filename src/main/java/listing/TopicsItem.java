package listing;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * The list of the topics that the driver can give feedback on.
 */
public final class TopicsItem extends OnTheWayButtonBase {

    public TopicsItem(Activity activity, int id) {
        super(activity, id);
    }
}
