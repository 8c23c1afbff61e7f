/*
 * Looks up an option row's title view once, so binding code can reuse it.
 */
package viewholders;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import listing.ItemView;

/**
 * The views of an option list's row.
 */
public final class OptionItemViewHolder implements ItemView {
    public final TextView title;

    public OptionItemViewHolder(View root) {
        // Null when root has no view with item_title.
        this.title = root.findViewById(R.id.item_title);
    }
}
