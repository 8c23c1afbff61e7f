package listwidgets;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import holderfactories.LayoutHolderFactory;
import items.OnTheWayButtonBase;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * A vertical list of a screen whose rows all have one layout. Its value is the list of what each
 * row puts in its holder.
 */
public final class StaticListItem extends OnTheWayButtonBase {
    public final RecyclerView recyclerView;
    public final LayoutHolderFactory holders;
    public List<Consumer> rows = Collections.emptyList();

    /** kind is the variant number that the screens' factories pass. */
    public StaticListItem(Activity activity, int id, LayoutHolderFactory holders, boolean hasFixedSize,
                          RecyclerView.ItemDecoration decoration, int kind) {
        super(activity, id);
        this.holders = holders;
        this.recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return StaticListItem.this.holders.create(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                rows.get(position).accept(holder);
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    /** The value must be a List of Consumers of the row holders, or null for no rows. */
    public void setValue(Object value) {
        rows = value == null ? Collections.emptyList() : (List<Consumer>) value;
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
