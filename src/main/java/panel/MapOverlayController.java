package panel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The panel over a screen's map. It shows while it holds something to show and the driver has not
 * dismissed it.
 */
public final class MapOverlayController {
    public final Activity owner;
    public final ViewGroup container;
    public boolean dismissed;

    public MapOverlayController(Activity owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    public void refresh() {
        boolean show = !dismissed && container.getChildCount() > 0;
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
