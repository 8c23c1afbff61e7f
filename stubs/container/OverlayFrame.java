package container;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. A frame added to
 * a view group to hold the views of its drawn layers.
 */
public final class OverlayFrame extends FrameLayout implements OverlayViewHost {

    public OverlayFrame(Context context) {
        super(context);
    }

    @Override
    public void invalidateLayers() {
        invalidate();
    }
}
