package app.widget;

import android.app.Activity;

import items.ButtonItemBase;

/**
 * A button of a screen.
 */
public class ButtonWidget extends ButtonItemBase {

    public ButtonWidget(Activity activity, int id) {
        super(activity, id);
    }
}
