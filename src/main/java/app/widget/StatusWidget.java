package app.widget;

import android.app.Activity;

import items.ViewVisibilityBase;

/**
 * A status text of a screen whose look follows its state: plain, confirmed or wrong.
 */
public class StatusWidget extends ViewVisibilityBase {

    public StatusWidget(Activity activity, int id) {
        super(activity, id, 0);
    }
}
