package items;

import android.app.Activity;
import android.view.View;

/**
 * A plain view of a screen that is only shown or hidden.
 */
public class SimpleItemBase extends ViewItemBase {

    public SimpleItemBase(Activity activity, int id) {
        super(activity, id);
    }

    public SimpleItemBase(View root, int id) {
        super(root, id);
    }
}
