package app.listing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A laid-out list of plain 100 x 100 items, for the decoration tests.
 */
final class Lists {

    private Lists() {
    }

    static RecyclerView laidOut(Context context, RecyclerView.LayoutManager layoutManager,
                                RecyclerView.ItemDecoration decoration, int count) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 3000);
        return list;
    }

    /** The offsets that the list's decorations gave the item at position: left, top, right, bottom. */
    static int[] offsets(RecyclerView list, int position) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        View item = manager.findViewByPosition(position);
        return new int[] {manager.getLeftDecorationWidth(item), manager.getTopDecorationHeight(item),
                manager.getRightDecorationWidth(item), manager.getBottomDecorationHeight(item)};
    }
}
