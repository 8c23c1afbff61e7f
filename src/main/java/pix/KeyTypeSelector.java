package pix;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The Pix key type field and the list that its type is chosen from.
 */
public final class KeyTypeSelector {
    public final TextView field;
    public final RecyclerView list;

    public KeyTypeSelector(TextView field, RecyclerView list) {
        this.field = field;
        this.list = list;
    }
}
