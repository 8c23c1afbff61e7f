package overlay;

/**
 * Something that makes the renderers of a view group's overlay.
 */
public interface OverlayListener {
}
