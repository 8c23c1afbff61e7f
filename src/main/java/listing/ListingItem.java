package listing;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import items.OnTheWayButtonBase;

/**
 * The list of the driver's cards.
 */
public final class ListingItem extends OnTheWayButtonBase implements ListingController {

    public ListingItem(Activity activity, int id) {
        super(activity, id);
    }

    /** Binds every row again, as a row's look may depend on more than its item. */
    @Override
    public void refresh() {
        RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
