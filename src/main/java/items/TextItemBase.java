package items;

import android.app.Activity;
import android.view.View;

/**
 * A text view of a screen whose bound value is its text.
 */
public class TextItemBase extends ViewItemBase {

    public TextItemBase(Activity activity, int id) {
        super(activity, id);
    }

    /** kind is the variant number that the screens pass. */
    public TextItemBase(Activity activity, int id, int kind) {
        super(activity, id);
    }

    public TextItemBase(View view) {
        super(view);
    }

    public void setText(String text) {
        setText((CharSequence) text);
    }

    /** The value must be a String or null. */
    public void setValue(Object value) {
        setText((String) value);
    }
}
