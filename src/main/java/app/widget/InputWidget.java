package app.widget;

import android.app.Activity;

import items.TextItemBase;

/**
 * A text field of a screen that the driver types into.
 */
public class InputWidget extends TextItemBase {

    public InputWidget(Activity activity, int id) {
        super(activity, id);
    }
}
