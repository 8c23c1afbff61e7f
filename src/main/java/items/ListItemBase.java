package items;

import android.app.Activity;

/**
 * A list of a screen, found by its id.
 */
public class ListItemBase extends ViewItemBase {

    public ListItemBase(Activity activity, int id) {
        super(activity, id);
    }
}
