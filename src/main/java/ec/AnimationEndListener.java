/*
 * Adapts a Runnable to Animation.AnimationListener: only the end callback does anything, and start
 * and repeat are ignored.
 */
package ec;

import android.view.animation.Animation;

/** Runs its action when the animation it listens to ends. */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Runnable action;

    public AnimationEndListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The action is called directly, so a null action throws here.
        action.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
