package app.widget;

import android.app.Activity;

import items.TextItemBase;

/**
 * A text of a screen that its model fills.
 */
public class TextWidget extends TextItemBase {

    public TextWidget(Activity activity, int id) {
        super(activity, id);
    }
}
