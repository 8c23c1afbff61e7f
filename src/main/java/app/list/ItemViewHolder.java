package app.list;

import android.view.View;

/**
 * Holds the view of one list item.
 */
public class ItemViewHolder {

    public final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
