/*
 * Header item on the on-the-way screen that shows or hides a second view along with the header.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.ViewItemBase;
import ec.ViewAnimator;

public final class OnTheWayVisibilityItem extends ViewItemBase {
    public final DriverOnTheWayActivity activity;
    public final View targetView;

    @Override
    public final void setVisible(boolean visible) {
        // The header changes through the base class first. The second view then follows with the
        // same flag, and the activity's started state and map animation duration go to
        // ViewAnimator.
        super.setVisible(visible);
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        ViewAnimator.animateVisibility(this.targetView, visible, driverOnTheWayActivity.isStarted(), driverOnTheWayActivity.getMapAnimationDuration());
    }

    public OnTheWayVisibilityItem(DriverOnTheWayActivity driverOnTheWayActivity, Activity hostActivity, View view) {
        super(hostActivity, R.id.orderTaxometryHeader);
        this.activity = driverOnTheWayActivity;
        this.targetView = view;
    }
}
