package conditions;

import android.app.Activity;
import android.view.View;

import items.ViewItemBase;

/** A part of the order's screen that shows or hides with the order's conditions. */
public final class ConditionViewBinding extends ViewItemBase {

    /** kind is the variant number that the screen passes. */
    public ConditionViewBinding(Activity activity, View view, int kind) {
        super(view);
    }
}
