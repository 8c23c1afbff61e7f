package listwidgets;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import holderfactories.LayoutHolderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A list that a screen has found, set up with its layout manager, an optional decoration and item
 * animator, and rows that all have one layout. rows holds what each row puts in its holder.
 */
public final class ListController {
    public final RecyclerView list;
    public final LayoutHolderFactory layout;
    public final List<Consumer<RecyclerView.ViewHolder>> rows = new ArrayList<>();

    public ListController(RecyclerView list, LayoutHolderFactory layout, RecyclerView.LayoutManager layoutManager,
                          boolean hasFixedSize, RecyclerView.ItemDecoration decoration, RecyclerView.ItemAnimator animator) {
        this.list = list;
        this.layout = layout;
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(hasFixedSize);
        if (decoration != null) {
            list.addItemDecoration(decoration);
        }
        if (animator != null) {
            list.setItemAnimator(animator);
        }
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ListController.this.layout.create(parent);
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
}
