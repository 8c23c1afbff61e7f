package items;

import android.app.Activity;
import android.view.View;

/**
 * Wraps one view of a screen, found by its id.
 */
public class OnTheWayButtonBase {

    public final View view;

    public OnTheWayButtonBase(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    public OnTheWayButtonBase(View root, int id) {
        this.view = root.findViewById(id);
    }

    public OnTheWayButtonBase(View view) {
        this.view = view;
    }

    /** A hidden view takes no layout space. */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The wrapped view, as the Kotlin items read it. */
    public View getBoundView() {
        return view;
    }
}
