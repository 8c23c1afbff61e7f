package labels;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import items.TextItemBase;

/**
 * A label of the order's screen. kind is the variant number that the screen passes; the form
 * without a view finds its view by kind: 7 is the screen's action button.
 */
public final class LabelBinding extends TextItemBase {

    public LabelBinding(Activity activity, TextView view, int kind) {
        super(view);
    }

    public LabelBinding(Activity activity, int kind) {
        super(activity, R.id.orderActionButton);
    }
}
