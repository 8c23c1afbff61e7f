package app.dispatch;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import snackbar.Banner;

/**
 * Dismisses a bar that the driver swiped away.
 */
public final class SwipeListener implements SwipeDismissBehavior.OnDismissListener {
    public final Banner banner;
    public final int kind;

    public SwipeListener(Banner banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(View view) {
        banner.dismiss(Banner.DISMISS_SWIPE);
    }

    /** A bar waits for no timeout, so dragging it changes nothing. */
    @Override
    public void onDragStateChanged(int state) {
    }
}
