/*
 * Supplies the floating-button screen's views on demand. Type 0 gives a new item for the
 * permission hint, and any other type gives the switch widget itself.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;

import items.ViewItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatingButtonViewFactory extends Lambda implements Function0 {
    public final DriverFloatingButtonActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        switch (this.viewType) {
            case 0:
                return new ViewItemBase(this.activity, R.id.floating_button_permission_hint);
            default:
                // Not wrapped in an item: the caller gets the SwitchCompat, or null if the id is
                // not in the current layout.
                return (SwitchCompat) this.activity.findViewById(R.id.floating_button_switch);
        }
    }

    public FloatingButtonViewFactory(DriverFloatingButtonActivity driverFloatingButtonActivity, int viewType) {
        super(0);
        this.viewType = viewType;
        this.activity = driverFloatingButtonActivity;
    }
}
