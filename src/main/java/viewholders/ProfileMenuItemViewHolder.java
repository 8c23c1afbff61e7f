/*
 * Finds a profile menu row's icon and title views once and keeps them for later binding.
 */
package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import listing.ItemView;

/**
 * The views of a profile menu row.
 */
public final class ProfileMenuItemViewHolder implements ItemView {
    public final ImageView icon;
    public final TextView title;

    public ProfileMenuItemViewHolder(View root) {
        // Each lookup searches root and its children; a field is null when its id is missing.
        this.icon = root.findViewById(R.id.item_icon);
        this.title = root.findViewById(R.id.item_title);
    }
}
