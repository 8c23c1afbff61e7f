/*
 * Creates the work-profile screen's items on demand; each invoke() builds a new item bound to one
 * view id of the activity, picked by the stored view type.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import items.TextItemBase;
import items.LabelItemBase;
import items.ButtonItemBase;
import items.ViewItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkProfileViewFactory extends Lambda implements Function0 {
    public final DriverWorkProfileActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        // 0 is the text, 1 the label, 2 and 3 the two buttons, and 4 or any other value the plain
        // view.
        switch (this.viewType) {
            case 0:
                return new TextItemBase(this.activity, R.id.work_profile_text);
            case 1:
                return new LabelItemBase(this.activity, R.id.work_profile_label);
            case 2:
                return new ButtonItemBase(this.activity, R.id.work_profile_button_1);
            case 3:
                return new ButtonItemBase(this.activity, R.id.work_profile_button_2);
            default:
                return new ViewItemBase(this.activity, R.id.work_profile_view);
        }
    }

    public WorkProfileViewFactory(DriverWorkProfileActivity driverWorkProfileActivity, int viewType) {
        super(0);
        // The view type is fixed at construction, so each instance always yields the same kind of
        // item.
        this.viewType = viewType;
        this.activity = driverWorkProfileActivity;
    }
}
