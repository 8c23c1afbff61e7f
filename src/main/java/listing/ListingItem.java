package listing;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * The list of the driver's cards.
 */
public final class ListingItem extends OnTheWayButtonBase {

    public ListingItem(Activity activity, int id) {
        super(activity, id);
    }
}
