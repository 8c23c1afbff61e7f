/*
 * Looks up each child view of a field row once from the row's root, so binding code gets typed
 * fields.
 */
package fieldviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import listing.ItemView;

import widgets.ViewSlot;

/**
 * The views of a form field's row.
 */
public final class FieldItemViewHolder implements ItemView {
    public final ImageView icon;
    public final TextView title;
    public final FieldInput valueInput;
    public final ViewSlot indicator;
    public final ViewSlot actionsGroup;
    public final ViewSlot actionButton;

    public FieldItemViewHolder(View root) {
        this.icon = root.findViewById(R.id.item_icon);
        this.title = root.findViewById(R.id.item_title);
        // The value TextView is wrapped in FieldInput, which shows an error by setting the view's
        // error and removes it by clearing it.
        this.valueInput = new FieldInput(root.findViewById(R.id.item_value));
        // The badge, action group and single action views are held through ViewSlot wrappers, not
        // by their own view types.
        this.indicator = new ViewSlot(root.findViewById(R.id.item_badge));
        this.actionsGroup = new ViewSlot(root.findViewById(R.id.item_actions));
        this.actionButton = new ViewSlot(root.findViewById(R.id.item_action));
    }
}
