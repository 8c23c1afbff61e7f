/*
 * A list row whose whole view is one TextView, built in code from a context with no layout
 * inflated.
 */
package viewholders;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BoundView;

/**
 * A row that shows one name.
 */
public final class LabelViewHolder extends RecyclerView.ViewHolder implements BoundView {
    public final TextView nameText;

    public LabelViewHolder(Context context) {
        this(new TextView(context));
    }

    /**
     * The same TextView is both the row's item view and nameText.
     */
    private LabelViewHolder(TextView nameText) {
        super(nameText);
        this.nameText = nameText;
    }
}
