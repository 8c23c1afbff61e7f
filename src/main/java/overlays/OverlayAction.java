package overlays;

/**
 * An action of the map overlays.
 */
public interface OverlayAction {
}
