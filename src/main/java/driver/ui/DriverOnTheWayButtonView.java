/*
 * Visibility item for one of five on-the-way screen views, chosen by variant. layoutIdFor maps the
 * variant to a view id for the base constructor. setVisible animates that view, reading the
 * activity's started state and map animation duration on each call.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.app.Activity;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.OnTheWayButtonBase;
import ec.ViewAnimator;

public final class DriverOnTheWayButtonView extends OnTheWayButtonBase {
    public final DriverOnTheWayActivity activity;
    public final int variant;

    @Override
    public final void setVisible(boolean visible) {
        boolean animated = this.activity.isStarted();
        int duration = this.activity.getMapAnimationDuration();
        // Every branch makes the same call; the variant only matters for which view was found.
        switch (this.variant) {
            case 0:
                ViewAnimator.animateVisibility(this.view, visible, animated, duration);
                return;
            case 1:
                ViewAnimator.animateVisibility(this.view, visible, animated, duration);
                return;
            case 2:
                ViewAnimator.animateVisibility(this.view, visible, animated, duration);
                return;
            case 3:
                ViewAnimator.animateVisibility(this.view, visible, animated, duration);
                return;
            default:
                ViewAnimator.animateVisibility(this.view, visible, animated, duration);
                return;
        }
    }

    public DriverOnTheWayButtonView(DriverOnTheWayActivity driverOnTheWayActivity, Activity hostActivity, int variant) {
        // layoutIdFor is static because it runs in the super() argument, before any field of this
        // object is set.
        super(hostActivity, layoutIdFor(variant));
        this.variant = variant;
        this.activity = driverOnTheWayActivity;
    }

    public static int layoutIdFor(int variant) {
        // Variant 0 and any value above 4 both give orderTaxometryLeftTextBig.
        switch (variant) {
            case 1:
                return R.id.orderDriverArrivedLabel;
            case 2:
                return R.id.orderPhoneClientName;
            case 3:
                return R.id.orderTaxometryLabel;
            case 4:
                return R.id.orderTaxometryName;
            default:
                return R.id.orderTaxometryLeftTextBig;
        }
    }
}
