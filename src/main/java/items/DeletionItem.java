package items;

import android.app.Activity;

/**
 * The button that deletes the driver's profile.
 */
public final class DeletionItem extends ButtonItemBase {

    public DeletionItem(Activity activity, int id) {
        super(activity, id);
    }
}
