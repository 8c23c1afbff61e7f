package overlay;

import android.view.View;

/**
 * Shows an overlay view until the driver dismisses it.
 */
public final class OverlayController {
    public final View view;
    public boolean dismissed;

    public OverlayController(View view) {
        this.view = view;
    }

    /** Shows the overlay, or hides it once dismissed. */
    public void refresh() {
        view.setVisibility(dismissed ? View.GONE : View.VISIBLE);
    }
}
