package compound;

import android.app.Activity;
import android.view.ViewGroup;

import items.OnTheWayButtonBase;

/**
 * A group of three items of a screen, found by the group's id: first, second and third wrap its
 * children in layout order.
 */
public final class ItemGroup extends OnTheWayButtonBase {

    public final OnTheWayButtonBase first;
    public final OnTheWayButtonBase second;
    public final OnTheWayButtonBase third;

    public ItemGroup(Activity activity, int id) {
        super(activity, id);
        ViewGroup group = (ViewGroup) view;
        first = new OnTheWayButtonBase(group.getChildAt(0));
        second = new OnTheWayButtonBase(group.getChildAt(1));
        third = new OnTheWayButtonBase(group.getChildAt(2));
    }
}
