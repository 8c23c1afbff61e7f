package items;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import fields.TextField;
import fields.VisibilityField;

/**
 * A view of a screen or row, found by its id, that shows a text.
 */
public class ViewItemBase extends OnTheWayButtonBase implements TextField, VisibilityField {

    public ViewItemBase(Activity activity, int id) {
        super(activity, id);
    }

    public ViewItemBase(View root, int id) {
        super(root, id);
    }

    /**
     * The row holders' form: kind is the variant number that they pass; every variant they build
     * shows its text alike.
     */
    public ViewItemBase(View root, int id, int kind) {
        super(root, id);
    }

    /** The screens' form: kind is the variant number that they pass, shown alike. */
    public ViewItemBase(Activity activity, int id, int kind) {
        super(activity, id);
    }

    /** Wraps a view that the caller already holds. */
    public ViewItemBase(View view) {
        super(view);
    }

    public void setText(CharSequence text) {
        ((TextView) view).setText(text);
    }

    /** A hidden item takes no layout space. */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
