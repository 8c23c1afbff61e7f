package driver.ui;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * A list row that shows one field. ItemViewHolderFactory builds it for every kind but 0.
 */
public final class FieldRowViewHolder extends BaseViewHolder {

    public FieldRowViewHolder(View itemView) {
        super(itemView);
    }
}
