package listeners;

import android.os.Handler;
import android.view.View;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

/**
 * Follows the layout of a view of the order's screen. Kind 1: each change of the condition
 * wheel's bounds queues the screen's pending layout update on its main handler, once.
 */
public final class LayoutChangeCallback implements View.OnLayoutChangeListener {
    public final DriverOnTheWayActivity activity;
    public final int kind;

    public LayoutChangeCallback(DriverOnTheWayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        Handler handler = activity.getMainHandler();
        Runnable update = activity.getPendingLayoutUpdate();
        if (handler != null && update != null) {
            handler.removeCallbacks(update);
            handler.post(update);
        }
    }
}
