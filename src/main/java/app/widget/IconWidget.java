package app.widget;

import android.app.Activity;

import items.ProgressValueItemBase;

/**
 * An icon of a screen; its bound value is the image to show.
 */
public class IconWidget extends ProgressValueItemBase {

    public IconWidget(Activity activity, int id) {
        super(activity, id);
    }
}
