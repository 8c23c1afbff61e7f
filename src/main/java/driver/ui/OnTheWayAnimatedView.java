/*
 * Text item for three on-the-way screen views, with text and visibility handled per variant.
 * Variants 0 and 1 write into a separate TextView and fade their container in or out. Variant 2
 * shows the bottom header, plays a scale-in on the target view and schedules the activity's
 * pending layout update, cancelling any earlier one on each call.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import items.TextItemBase;
import ec.AnimationEndListener;
import ec.ViewAnimator;

public final class OnTheWayAnimatedView extends TextItemBase {
    public final DriverOnTheWayActivity activity;
    public final View targetView;
    public final int variant;

    @Override
    public void setText(String text) {
        switch (this.variant) {
            // Variants 0 and 1 send the text to the TextView passed in, not to the container view
            // the base class holds.
            case 0:
            case 1:
                ((TextView) this.targetView).setText(text);
                return;
            default:
                super.setText(text);
                return;
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        boolean animated = this.activity.isStarted();
        int duration = this.activity.getMapAnimationDuration();
        switch (this.variant) {
            case 0:
                ViewAnimator.animateVisibility(this.view, visible, animated, duration);
                return;
            case 1:
                ViewAnimator.animateVisibility(this.view, visible, animated, duration);
                return;
            default:
                super.setVisible(visible);
                DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
                // Removing first keeps at most one pending update: showing again restarts the 5800
                // ms delay, and hiding cancels it.
                driverOnTheWayActivity.getMainHandler().removeCallbacks(driverOnTheWayActivity.getPendingLayoutUpdate());
                this.targetView.clearAnimation();
                if (visible) {
                    // Grows the width from 0 to full, with the pivot at the right edge and
                    // vertical centre, so the view expands leftward over 800 ms.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setDuration(800);
                    scaleAnimation.setAnimationListener(new AnimationEndListener(new ViewAction(this.targetView, 1)));
                    this.targetView.startAnimation(scaleAnimation);
                    driverOnTheWayActivity.getMainHandler().postDelayed(driverOnTheWayActivity.getPendingLayoutUpdate(), 5800);
                } else {
                    this.targetView.setVisibility(View.GONE);
                }
                return;
        }
    }

    public OnTheWayAnimatedView(DriverOnTheWayActivity driverOnTheWayActivity, Activity hostActivity, TextView textView, int variant) {
        // Variant 1 binds the condition text container; 0 and any other value bind
        // orderTaxometryLeftTextContainer.
        super(hostActivity, variant == 1 ? R.id.conditionTextContainer : R.id.orderTaxometryLeftTextContainer);
        this.variant = variant;
        this.activity = driverOnTheWayActivity;
        this.targetView = textView;
    }

    public OnTheWayAnimatedView(DriverOnTheWayActivity driverOnTheWayActivity, Activity hostActivity, View view) {
        super(hostActivity, R.id.orderBottomHeader);
        // Fixed to variant 2, the bottom header case.
        this.variant = 2;
        this.activity = driverOnTheWayActivity;
        this.targetView = view;
    }
}
