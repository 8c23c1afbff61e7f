package items;

import android.app.Activity;

/**
 * A button of a screen, found by its id.
 */
public class ButtonItemBase extends ViewItemBase {

    public ButtonItemBase(Activity activity, int id) {
        super(activity, id);
    }
}
