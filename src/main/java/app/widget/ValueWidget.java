package app.widget;

import android.app.Activity;

import items.TextItemBase;

/**
 * A value that the driver picks on a screen, shown as its text.
 */
public class ValueWidget extends TextItemBase {

    public ValueWidget(Activity activity, int id) {
        super(activity, id);
    }
}
