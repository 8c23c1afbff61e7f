package map;

import java.util.List;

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
}
