package holderfactories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Makes the holders of a list's rows: inflates the layout into the list and hands the row's view
 * to the creator. kind is the variant number that the screens' factories pass.
 */
public final class LayoutHolderFactory {
    public final int layout;
    public final int kind;
    public final Function1 creator;

    public LayoutHolderFactory(int layout, int kind, Function1 creator) {
        this.layout = layout;
        this.kind = kind;
        this.creator = creator;
    }

    public RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (RecyclerView.ViewHolder) creator.invoke(view);
    }
}
