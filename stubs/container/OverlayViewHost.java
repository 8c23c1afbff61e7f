package container;

/**
 * Stand-in for the graphics-layer renderer; no renderer is linked here. The frame that holds the
 * views of drawn layers.
 */
public interface OverlayViewHost {

    void invalidateLayers();
}
