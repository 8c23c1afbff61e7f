package q8;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.function.BiFunction;

/**
 * A list of a screen: its binder makes the view of each item in the list's group, and setValue
 * shows the items in their order.
 */
public final class ListProperty {
    public final ViewGroup group;
    public BiFunction<ViewGroup, Object, View> binder;

    public ListProperty(ViewGroup group) {
        this.group = group;
    }

    public void setItemBinder(BiFunction<ViewGroup, Object, View> binder) {
        this.binder = binder;
    }

    public void setBinder(BiFunction<ViewGroup, Object, View> binder) {
        this.binder = binder;
    }

    public void setValue(List items) {
        group.removeAllViews();
        for (Object item : items) {
            group.addView(binder.apply(group, item));
        }
    }
}
