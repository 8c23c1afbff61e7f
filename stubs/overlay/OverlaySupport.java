package overlay;

import android.view.ViewGroup;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. Readies a view
 * group for the platform's layer drawing, which needs nothing here.
 */
public final class OverlaySupport {

    private OverlaySupport() {
    }

    public static void prepare(ViewGroup group) {
        group.setWillNotDraw(false);
    }
}
