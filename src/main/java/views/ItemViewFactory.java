package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.SelectItemActivity;
import items.TextItemBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes one view of the item selection screen on its first read, picked by variant: 0 the list of
 * items and any other the title.
 */
public final class ItemViewFactory extends Lambda<Object> implements Function0<Object> {

    public final SelectItemActivity activity;
    public final int variant;

    public ItemViewFactory(SelectItemActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return activity.findViewById(R.id.select_item_list);
            default:
                return new TextItemBase(activity, R.id.select_item_title);
        }
    }
}
