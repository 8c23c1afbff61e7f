package runnables;

import android.view.View;

/**
 * Kind 11 hides the lower view that OnTheWayAnimatedView showed under the upper one: it posts this
 * 5800 ms after the show, and the on-the-way activity removes it when it stops.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View lower;
    public final View upper;

    public ViewRunnable(int kind, View lower, View upper) {
        this.kind = kind;
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public void run() {
        lower.clearAnimation();
        lower.setVisibility(View.GONE);
    }
}
