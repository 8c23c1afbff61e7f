package app.listing;

import android.app.Activity;

import items.OnTheWayButtonBase;

import ui.ListWidget;

/**
 * A list of a screen of which the driver picks one row.
 */
public class SelectionListWidget extends OnTheWayButtonBase implements ListWidget {

    public SelectionListWidget(Activity activity, int id) {
        super(activity, id);
    }
}
