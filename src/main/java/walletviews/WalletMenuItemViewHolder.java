/*
 * Looks up a wallet menu row's icon, title and badge once, when the row's view is built, so
 * binding a row can set them without searching the views again.
 */
package walletviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import listing.ItemView;

import widgets.ViewSlot;

/**
 * The views of a wallet menu row.
 */
public final class WalletMenuItemViewHolder implements ItemView {
    public final ImageView icon;
    public final TextView title;
    public final ViewSlot badge;

    public WalletMenuItemViewHolder(View root) {
        this.icon = root.findViewById(R.id.item_icon);
        this.title = root.findViewById(R.id.item_title);
        this.badge = new ViewSlot(root.findViewById(R.id.item_badge));
    }
}
