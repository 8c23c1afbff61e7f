/*
 * Builds the assigned-preorder screen's view items on demand. Each instance holds the activity and
 * a view type, and each invoke() creates a fresh item bound to one view id of that activity.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;

import items.ActionItemBase;
import items.ViewItemBase;
import items.LabelItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssignedPreorderViewFactory extends Lambda implements Function0 {
    public final DriverAssignedPreorderActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        // Types 0 to 2 pick fixed views; 3 and any other value fall to the second label.
        switch (this.viewType) {
            case 0:
                return new ActionItemBase(this.activity, R.id.offer_action_button, (Integer) null, 12);
            case 1:
                return new ViewItemBase(this.activity, R.id.offer_details);
            case 2:
                return new LabelItemBase(this.activity, R.id.assigned_preorder_first_label);
            default:
                return new LabelItemBase(this.activity, R.id.assigned_preorder_second_label);
        }
    }

    public AssignedPreorderViewFactory(DriverAssignedPreorderActivity driverAssignedPreorderActivity, int viewType) {
        super(0);
        this.viewType = viewType;
        this.activity = driverAssignedPreorderActivity;
    }
}
