/*
 * Shows the order's conditions in a RecyclerView, one single-line row per string in conditions,
 * with long text cut by an ellipsis at the end. The conditions list is public and mutable, and
 * nothing here notifies the adapter when it changes. A tap on any row hands the tapped row's view
 * to callback.
 */
package conditions;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.R;

import itemclicks.ItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The order's conditions, one line each; a tap on a row goes to the callback.
 */
public final class ConditionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemCallback callback;
    public final List<String> conditions = new ArrayList<>();

    public ConditionsAdapter(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_condition, parent, false);
        row.setMaxLines(1);
        row.setEllipsize(TextUtils.TruncateAt.END);
        // The listener is set once when the row is created, not on each bind, so it carries no
        // position and the callback gets only the view.
        row.setOnClickListener(callback::accept);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(conditions.get(position));
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }
}
