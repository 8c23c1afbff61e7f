package items;

import android.app.Activity;
import android.view.View;

import fields.ButtonField;

/**
 * A button of a screen, found by its id.
 */
public class ButtonItemBase extends TextItemBase implements ButtonField {

    public ButtonItemBase(Activity activity, int id) {
        super(activity, id);
    }

    public ButtonItemBase(View root, int id) {
        super(root.findViewById(id));
    }

    /** A click runs the action; a later call replaces it. */
    public void setOnClick(Runnable action) {
        view.setOnClickListener(clicked -> action.run());
    }
}
