/*
 * Builds a detail row in code from one Context: a vertical LinearLayout holding a title view and a
 * description view.
 */
package rows;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BoundView;

/**
 * The row of a detail: its title above its description.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder implements BoundView {
    public final TextView titleText;
    public final TextView descriptionText;

    public DetailViewHolder(Context context) {
        // The views are made here because the row must go to super() before anything else, and the
        // private constructor then needs all three at hand.
        this(new LinearLayout(context), new TextView(context), new TextView(context));
    }

    private DetailViewHolder(LinearLayout row, TextView titleText, TextView descriptionText) {
        super(row);
        row.setOrientation(LinearLayout.VERTICAL);
        // The title is added first, so in the vertical row it sits above the description.
        row.addView(titleText);
        row.addView(descriptionText);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
