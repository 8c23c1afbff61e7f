package toolbar;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import items.OnTheWayButtonBase;

/**
 * The toolbar of a screen.
 */
public class ToolbarView extends OnTheWayButtonBase {

    public ToolbarView(Activity activity, int id) {
        super(activity, id);
    }

    public void setTitle(CharSequence title) {
        ((Toolbar) view).setTitle(title);
    }
}
