package ec;

import android.view.View;

import logging.Logger;

/** Plays the animations of the driver's screen items. */
public final class ViewAnimator {
    public static final Logger logger = Logger.forClass(ViewAnimator.class);

    private ViewAnimator() {
    }

    /**
     * Shows or hides the view: at once when not animated, else fading it in or out over the
     * duration (ms) and only then taking a hidden view out of the layout.
     */
    public static void animateVisibility(View view, boolean visible, boolean animated, int duration) {
        view.animate().cancel();
        if (!animated) {
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (visible) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }
}
