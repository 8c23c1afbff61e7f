package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.SelectItemActivity;
import items.TextItemBase;

/**
 * One view of the item selection screen, picked by variant: 0 the list of
 * items and any other the title.
 */
public final class ItemViewFactory extends ScreenItemFactory<SelectItemActivity> {

    public ItemViewFactory(SelectItemActivity activity, int variant) {
        super(activity, variant);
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
