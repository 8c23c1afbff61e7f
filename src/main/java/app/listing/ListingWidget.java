package app.listing;

import android.app.Activity;
import android.view.View;

import items.OnTheWayButtonBase;

/**
 * A list of a screen that shows the rows a model gives it.
 */
public class ListingWidget extends OnTheWayButtonBase implements ListingControl {

    public ListingWidget(Activity activity, int id) {
        super(activity, id);
    }

    public ListingWidget(View view) {
        super(view);
    }
}
