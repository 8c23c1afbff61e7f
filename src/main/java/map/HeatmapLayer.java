package map;

import java.util.List;

import mapview.MapOverlay;

/**
 * The heatmap on the main screen's map: whether it polls, the points shown and its overlay.
 */
public final class HeatmapLayer {
    public boolean active;
    public List<?> points;
    public OverlayState overlayState;

    /** The overlay on the map and whether it shows. */
    public static final class OverlayState {
        public boolean visible;
        public Object overlay;
    }

    /** The points that came are shown, and the overlay with them. */
    public void show(List<?> points) {
        active = true;
        this.points = points;
        if (overlayState != null && !overlayState.visible) {
            overlayState.visible = true;
            ((MapOverlay) overlayState.overlay).setVisible(true);
        }
    }
}
