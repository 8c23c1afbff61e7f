package items;

import android.view.View;

/**
 * The price text of a list row.
 */
public class PriceItem extends ViewItemBase {

    /** kind is the variant number that the row holders pass. */
    public PriceItem(View root, int id, int kind) {
        super(root, id);
    }
}
