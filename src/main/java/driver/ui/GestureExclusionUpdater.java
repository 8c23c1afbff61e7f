/*
 * Runnable that excludes a view's whole area from system gestures on Android 10 (API 29) and
 * later; on older versions it does nothing. The rectangle comes from the view's current size on
 * each run, so it must run after layout and be rerun when the size changes.
 */
package driver.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;

import androidx.core.view.ViewCompat;

public final class GestureExclusionUpdater implements Runnable {
    public final int mode;
    public final View view;

    @Override
    public final void run() {
        List list;
        // All modes build the same rectangle and make the same call.
        switch (this.mode) {
            case 0: {
                // The Rect is in the view's own coordinates; before layout, width and height are 0
                // and the area is empty.
                list = Collections.singletonList(new Rect(0, 0, this.view.getWidth(), this.view.getHeight()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ViewCompat.setSystemGestureExclusionRects(this.view, list);
                    return;
                }
                return;
            }
            case 1: {
                list = Collections.singletonList(new Rect(0, 0, this.view.getWidth(), this.view.getHeight()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ViewCompat.setSystemGestureExclusionRects(this.view, list);
                    return;
                }
                return;
            }
            default: {
                list = Collections.singletonList(new Rect(0, 0, this.view.getWidth(), this.view.getHeight()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ViewCompat.setSystemGestureExclusionRects(this.view, list);
                    return;
                }
                return;
            }
        }
    }

    public GestureExclusionUpdater(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
