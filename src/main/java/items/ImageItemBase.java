package items;

import android.app.Activity;

/**
 * An image view of a screen.
 */
public class ImageItemBase extends ViewItemBase {

    public ImageItemBase(Activity activity, int id) {
        super(activity, id);
    }
}
