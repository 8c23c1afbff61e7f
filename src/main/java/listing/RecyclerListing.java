package listing;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import items.OnTheWayButtonBase;

/**
 * A list of a screen, found by its id and set up with its adapter, layout manager and an optional
 * decoration.
 */
public final class RecyclerListing extends OnTheWayButtonBase {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter adapter;

    /** kind is the variant number that the screens' factories pass. */
    public RecyclerListing(Activity activity, int id, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager,
                           RecyclerView.ItemDecoration decoration, boolean hasFixedSize, int kind) {
        super(activity, id);
        this.recyclerView = (RecyclerView) view;
        this.adapter = adapter;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(hasFixedSize);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
    }
}
