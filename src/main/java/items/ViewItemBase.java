package items;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * A view of a screen or row, found by its id, that shows a text.
 */
public class ViewItemBase extends OnTheWayButtonBase {

    public ViewItemBase(Activity activity, int id) {
        super(activity, id);
    }

    public ViewItemBase(View root, int id) {
        super(root, id);
    }

    public void setText(CharSequence text) {
        ((TextView) view).setText(text);
    }
}
