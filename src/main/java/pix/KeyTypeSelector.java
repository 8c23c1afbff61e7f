package pix;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the list of the Pix document's types (the list's holder, as app.callbacks.CallbackAdapter
 * 14 makes it): the row's field and the list that its type is chosen from.
 */
public final class KeyTypeSelector extends RecyclerView.ViewHolder {
    public final TextView field;
    public final RecyclerView list;

    public KeyTypeSelector(TextView field, RecyclerView list) {
        super(field);
        this.field = field;
        this.list = list;
    }
}
