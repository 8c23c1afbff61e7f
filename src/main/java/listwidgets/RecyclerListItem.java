package listwidgets;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import items.OnTheWayButtonBase;

/**
 * A list of a screen, found by its id and set up with its adapter, layout manager and decoration.
 */
public final class RecyclerListItem extends OnTheWayButtonBase {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter adapter;

    /** kind is the variant number that the screens' factories pass. */
    public RecyclerListItem(Activity activity, int id, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager,
                            boolean hasFixedSize, RecyclerView.ItemDecoration decoration, int kind) {
        super(activity, id);
        this.recyclerView = (RecyclerView) view;
        this.adapter = adapter;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }
}
