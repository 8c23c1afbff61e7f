package items;

import android.app.Activity;

/**
 * A label of a screen: a text item that the screen only shows.
 */
public class LabelItemBase extends TextItemBase {

    public LabelItemBase(Activity activity, int id) {
        super(activity, id);
    }
}
