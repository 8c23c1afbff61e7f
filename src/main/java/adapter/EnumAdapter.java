package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function2;

/**
 * A list adapter whose rows each have one of an enum's view types. Holders are made by the given
 * function from the parent and the row's type; each row binds the holder made for it.
 */
public final class EnumAdapter<T extends Enum<T>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final T[] viewTypes;
    public final Function2<? super ViewGroup, ? super T, ?> holderFactory;
    private List<Row<T>> rows = Collections.emptyList();

    public EnumAdapter(T[] viewTypes, Function2<? super ViewGroup, ? super T, ?> holderFactory) {
        this.viewTypes = viewTypes;
        this.holderFactory = holderFactory;
    }

    public void setRows(List<Row<T>> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) holderFactory.invoke(parent, viewTypes[viewType]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.get(position).binder.accept(holder);
    }

    /** One row: its view type and what it puts in its holder. */
    public static final class Row<T> {
        public final T type;
        public final Consumer<RecyclerView.ViewHolder> binder;

        public Row(T type, Consumer<RecyclerView.ViewHolder> binder) {
            this.type = type;
            this.binder = binder;
        }
    }
}
